// Stand-in for material3 TypographyKt (R8 name app.ui.k1_2): a is the real LocalTypography, wrapped.
package app.ui;

public final class k1_2 {
    public static final scatter.u2_2 a = new scatter.u2_2(androidx.compose.material3.TypographyKt.getLocalTypography());
}
