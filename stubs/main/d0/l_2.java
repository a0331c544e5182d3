// Stand-in for Composer.Companion (R8 name d0.l_2): a is the real Composer.Empty marker.
package d0;

public final class l_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
