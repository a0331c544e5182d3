/*
 * Builds the card for the proxy-mode switch inside a padded column. A full-width row holds a title
 * row, made of an icon plus a two-line text column, and a switch made of a colored track with a
 * thumb. A line under the row shows either a warning or a hint. $isConnected picks the icon,
 * subtitle, track color and thumb side, while $isConnecting disables the switch and picks which
 * bottom line appears. Taps on the switch reach $onToggle through a cached wrapper, and layout
 * nodes are opened with a shared sequence of composer calls and closed in reverse order.
 */
package app.vpn.ui;

import app.ui.h1;
import app.ui.j1_2;
import app.ui.k1_2;

import scatter.m1;
import scatter.u2_2;

import i1.d0_2;

import r.f0_2;
import r.g0_2;

import t1.h0_2;

/**
 * Holds two flags and one callback, all final; d only reads them.
 */
public final class VpnStatusCard implements v3.f {
    public final boolean $isConnecting;
    public final boolean $isConnected;
    public final v3.a_2 $onToggle;

    public VpnStatusCard(boolean isConnecting, boolean isConnected, v3.a_2 onToggle) {
        this.$isConnecting = isConnecting;
        this.$isConnected = isConnected;
        this.$onToggle = onToggle;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        r.r_2 scope = (r.r_2) scopeArg;
        d0.p_2 composer = (d0.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        w3.i_2.e(scope, "$this$Card");
        if ((changed & 0x11) == 16 && composer.x()) {
            composer.L();
        } else {
            // 20 pads the outer column on the card's edge.
            float padding = 20;
            p0.l_2 modifier = p0.l_2.a;
            p0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.b(modifier, padding);
            r.b_2 verticalArrangement = r.h_2.a;
            // start is kept in a local because both the outer column and the text column use it.
            p0.e_2 start = p0.b_2.o;
            r.q_2 columnPolicy = r.o_2.a(start, composer, 0);
            // Node sequence: the key and locals are read, then l(nodeFactory) runs when composer.O
            // is true and b0() otherwise. The policy, locals and modifier are then stored through
            // N. The key setter runs only when O is true or the stored value differs from the key.
            int columnKey = composer.P;
            m1 columnLocals = composer.m();
            p0.o_2 columnModifier = p0.a_2.c(composer, paddedModifier);
            k1.h_2.c.getClass();
            k1.l_2 nodeFactory = k1.g_2.b;
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            k1.f setMeasurePolicy = k1.g_2.e;
            d0.d_2.N(composer, columnPolicy, setMeasurePolicy);
            k1.f setLocalMap = k1.g_2.d;
            d0.d_2.N(composer, columnLocals, setLocalMap);
            k1.f setKeyHash = k1.g_2.f_2;
            if (composer.O || !w3.i_2.a(composer.G(), columnKey)) {
                a3.b_2.h(columnKey, composer, columnKey, setKeyHash);
            }
            k1.f setModifier = k1.g_2.c;
            d0.d_2.N(composer, columnModifier, setModifier);
            p0.o_2 fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
            p0.f centerVertically = p0.b_2.n;
            // The outer row takes fillMaxWidth and no click modifier, so taps here reach only the
            // switch.
            g0_2 rowPolicy = f0_2.a(r.h_2.d, centerVertically, composer, 54);
            int rowKey = composer.P;
            m1 rowLocals = composer.m();
            p0.o_2 rowModifier = p0.a_2.c(composer, fillMaxWidth);
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            d0.d_2.N(composer, rowPolicy, setMeasurePolicy);
            d0.d_2.N(composer, rowLocals, setLocalMap);
            if (composer.O || !w3.i_2.a(composer.G(), rowKey)) {
                a3.b_2.h(rowKey, composer, rowKey, setKeyHash);
            }
            d0.d_2.N(composer, rowModifier, setModifier);
            // The title row nests in the outer row with the plain modifier; later closing calls
            // decide that the switch comes after it.
            g0_2 titleRowPolicy = f0_2.a(r.h_2.a, centerVertically, composer, 48);
            int titleRowKey = composer.P;
            m1 titleRowLocals = composer.m();
            p0.o_2 titleRowModifier = p0.a_2.c(composer, modifier);
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            d0.d_2.N(composer, titleRowPolicy, setMeasurePolicy);
            d0.d_2.N(composer, titleRowLocals, setLocalMap);
            if (composer.O || !w3.i_2.a(composer.G(), titleRowKey)) {
                a3.b_2.h(titleRowKey, composer, titleRowKey, setKeyHash);
            }
            d0.d_2.N(composer, titleRowModifier, setModifier);
            // The icon, subtitle, track color and thumb position all follow $isConnected, which holds
            // the proxy-mode flag (the caller passes it in that position).
            boolean proxyMode = this.$isConnected;
            String icon = proxyMode ? "🔗" : "🌐";
            h1.b(icon, null, 0L, y3.a_2.q(20), null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 131062);
            // 12 serves as the gap after the icon and as the spacer above the bottom line.
            float spacing = 12;
            r.c_2.a(composer, androidx.compose.foundation.layout.b_2.h(spacing));
            // The text column stacks the title and subtitle under one start alignment, reusing the
            // outer column's start.
            r.q_2 textColumnPolicy = r.o_2.a(start, composer, 0);
            int textColumnKey = composer.P;
            m1 textColumnLocals = composer.m();
            p0.o_2 textColumnModifier = p0.a_2.c(composer, modifier);
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            d0.d_2.N(composer, textColumnPolicy, setMeasurePolicy);
            d0.d_2.N(composer, textColumnLocals, setLocalMap);
            if (composer.O || !w3.i_2.a(composer.G(), textColumnKey)) {
                a3.b_2.h(textColumnKey, composer, textColumnKey, setKeyHash);
            }
            d0.d_2.N(composer, textColumnModifier, setModifier);
            u2_2 localTypography = k1_2.a;
            h1.b("Proxy Mode", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    h0_2.a(((j1_2) composer.k(localTypography)).h, VpnColors.textPrimary, 0L, y1.l_2.h, null, 0L, 0L,
                            null, 16777210), composer, 6, 65534);
            // 2 separates the title from the subtitle.
            r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, 2));
            // The subtitle text follows the same flag as the icon, so the two always change
            // together.
            String subtitle = proxyMode ? "Traffic routed to Relaydeck" : "Direct internet access";
            h0_2 subtitleStyle = ((j1_2) composer.k(localTypography)).l;
            long secondaryColor = VpnColors.textSecondary;
            h1.b(subtitle, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    h0_2.a(subtitleStyle, secondaryColor, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 65534);
            // The first p(true) closes the text column and the second closes the title row, so the
            // switch becomes the outer row's second child.
            composer.p(true);
            composer.p(true);
            // Switch track; the thumb sits at the end while proxy mode is on
            p0.o_2 track = c1.c_2.t(androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.b_2.h(52),
                    28), t.e_2.a(14));
            // The track uses the accent color while the flag is on and the inactive color
            // otherwise.
            long trackColor = proxyMode ? VpnColors.accent : VpnColors.inactive;
            w0.j0_2 rectangleShape = w0.g0_2.a_3;
            p0.o_2 trackBackground = androidx.compose.foundation.a_2.b(track, trackColor, rectangleShape);
            // While the VPN is connected ($isConnecting holds that flag) the switch is disabled and the
            // warning text below replaces the hint.
            boolean locked = this.$isConnecting;
            boolean enabled = !locked;
            // The click callback is cached. ActionInvoker with code 1 wraps onToggle and is
            // rebuilt only when composer.f reports a change or the slot holds the d0.l_2.a
            // sentinel.
            composer.Q(1277437485);
            v3.a_2 onToggle = this.$onToggle;
            boolean toggleChanged = composer.f(onToggle);
            Object remembered = composer.G();
            if (toggleChanged || remembered == d0.l_2.a) {
                remembered = new ActionInvoker(onToggle, 1);
                composer.Y(remembered);
            }
            v3.a_2 onClick = (v3.a_2) remembered;
            composer.p(false);
            // enabled, the negation of $isConnecting, and the cached click go onto the track. The
            // inset of 3 then wraps it, so a 22 thumb plus 3 on each side exactly fills 28, the
            // track's second dimension.
            p0.o_2 switchModifier = androidx.compose.foundation.layout.a_2.b(
                    androidx.compose.foundation.a_2.d(trackBackground, enabled, null, onClick, 6), 3);
            // The thumb side is the only thing the flag changes in the box: alignment p0.b_2.i
            // when on, p0.b_2.g when off.
            d0_2 boxPolicy = r.k_2.d(proxyMode ? p0.b_2.i : p0.b_2.g, false);
            int switchKey = composer.P;
            m1 switchLocals = composer.m();
            p0.o_2 switchNodeModifier = p0.a_2.c(composer, switchModifier);
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            d0.d_2.N(composer, boxPolicy, setMeasurePolicy);
            d0.d_2.N(composer, switchLocals, setLocalMap);
            if (composer.O || !w3.i_2.a(composer.G(), switchKey)) {
                a3.b_2.h(switchKey, composer, switchKey, setKeyHash);
            }
            d0.d_2.N(composer, switchNodeModifier, setModifier);
            // The thumb is a 22 box colored w0.p_2.c, drawn as the switch box's single child.
            r.k_2.a(androidx.compose.foundation.a_2.b(c1.c_2.t(androidx.compose.foundation.layout.b_2.e(modifier, 22),
                    t.e_2.a), w0.p_2.c, rectangleShape), composer, 0);
            // Closes the switch box and then the outer row, so the bottom line sits in the column
            // below both.
            composer.p(true);
            composer.p(true);
            // Each branch opens its own keyed group and closes it with p(false), so the warning
            // and the hint never share a group. Both are placed after a 12 spacer.
            if (locked) {
                composer.Q(1510020430);
                r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacing));
                h1.b("\u26a0\ufe0f Disconnect VPN to change proxy mode", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                        h0_2.a(((j1_2) composer.k(localTypography)).l, VpnColors.warning, 0L, null, null, 0L,
                                y3.a_2.q(16), null, 16646142), composer, 6, 65534);
                composer.p(false);
            } else {
                composer.Q(1510395499);
                r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacing));
                h1.b("\ud83d\udca1 Turn OFF to test VPN without Relaydeck", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                        h0_2.a(((j1_2) composer.k(localTypography)).l, secondaryColor, 0L, null, null, 0L,
                                y3.a_2.q(16), null, 16646142), composer, 6, 65534);
                composer.p(false);
            }
            // Closes the outer column opened first.
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
