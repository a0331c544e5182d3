// Stand-in for FontWeight.Companion (R8 name y1.l_2): h is the real FontWeight.Bold.
package y1;

public final class l_2 {
    public static final androidx.compose.ui.text.font.FontWeight h = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
}
