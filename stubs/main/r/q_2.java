// Stand-in for a Column MeasurePolicy (R8 name r.q_2): wraps the real one.
package r;

public final class q_2 {
    public final androidx.compose.ui.layout.MeasurePolicy real;

    public q_2(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
