// Stand-in for Alignment.Vertical (R8 name p0.f): wraps the real one; a (bias) is compile-only.
package p0;

public final class f {
    public final androidx.compose.ui.Alignment.Vertical real;
    public float a;

    public f(androidx.compose.ui.Alignment.Vertical real) {
        this.real = real;
    }
}
