// Stand-in for Modifier.Companion (R8 name p0.l_2): a wraps the real empty Modifier.
package p0;

public final class l_2 extends o_2 {
    public static final l_2 a = new l_2();

    private l_2() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
