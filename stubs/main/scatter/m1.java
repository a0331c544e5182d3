// Stand-in for Compose's CompositionLocalMap (R8 name scatter.m1): wraps the real map.
package scatter;

public final class m1 {
    public final androidx.compose.runtime.CompositionLocalMap real;

    public m1(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }
}
