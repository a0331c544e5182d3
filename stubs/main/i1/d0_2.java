// Stand-in for a Box MeasurePolicy (R8 name i1.d0_2): wraps the real one.
package i1;

public final class d0_2 {
    public final androidx.compose.ui.layout.MeasurePolicy real;

    public d0_2(androidx.compose.ui.layout.MeasurePolicy real) {
        this.real = real;
    }
}
