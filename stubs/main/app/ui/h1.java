// Stand-in for material3 Text (R8 name app.ui.h1): b draws the real Text through the Kotlin bridge
// vpn.CardBridges.cardText, honouring the default mask (bits 2 color, 3 fontSize, 16 style).
package app.ui;

public final class h1 {
    public static void b(String text, p0.o_2 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, t1.h0_2 style,
            d0.p_2 composer, int changed, int defaults) {
        vpn.CardBridges.cardText(text, color, fontSize, style == null ? null : style.real, defaults, composer.real, 0);
        composer.sync();
    }
}
