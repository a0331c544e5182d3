// Stand-in for ColorKt / RectangleShapeKt (R8 name w0.g0_2): c = the real Color(long), a_3 = the real
// RectangleShape (wrapped); p and u are compile-only (no job reaches them).
package w0;

public final class g0_2 {
    public static final j0_2 a_3 = new j0_2(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    public static long c(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    public static android.graphics.Rect p(f2.i_2 rect) {
        throw new UnsupportedOperationException();
    }

    public static v0.d_2 u(android.graphics.RectF rect) {
        throw new UnsupportedOperationException();
    }
}
