// Stand-in for Alignment.Horizontal (R8 name p0.e_2): wraps the real one.
package p0;

public final class e_2 {
    public final androidx.compose.ui.Alignment.Horizontal real;

    public e_2(androidx.compose.ui.Alignment.Horizontal real) {
        this.real = real;
    }
}
