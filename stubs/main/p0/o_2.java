// Stand-in for Compose's Modifier (R8 name p0.o_2): wraps the real androidx.compose.ui.Modifier.
package p0;

public class o_2 {
    public final androidx.compose.ui.Modifier real;

    public o_2(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    public o_2 e(o_2 other) {
        throw new UnsupportedOperationException();
    }
}
