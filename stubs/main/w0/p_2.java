// Stand-in for Color.Companion (R8 name w0.p_2): c is the real Color.White.
package w0;

public final class p_2 {
    public static final long c = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
}
