// Stand-in for a Row MeasurePolicy (R8 name r.g0_2): wraps the real one.
package r;

public final class g0_2 {
    public final androidx.compose.ui.layout.MeasurePolicy real;

    public g0_2(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
