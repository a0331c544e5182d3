// Stand-in for TextUnitKt (R8 name y3.a_2): q(n) is the real n.sp (packed TextUnit).
package y3;

public final class a_2 {
    public static long q(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
