// Stand-in for Compose's CompositionLocal (R8 name scatter.u2_2): wraps the real local.
package scatter;

public final class u2_2 {
    public final androidx.compose.runtime.CompositionLocal<?> real;

    public u2_2(androidx.compose.runtime.CompositionLocal<?> real) {
        this.real = real;
    }
}
