/*
 * Builds a collapsible proxy settings card inside a padded column. A clickable header row holds a
 * title row and an arrow. When $showSettings is true, a body follows with a host field, a row of
 * two port fields and a hint line. The constructor captures one state snapshot and four callbacks;
 * d reads them on each call and hands the three text callbacks straight to the fields, so edits
 * flow back to whoever built the card. Every layout node is opened by the same sequence of
 * composer calls, and the matching closing calls come later in reverse order of the openings.
 */
package app.vpn.ui;

import app.ui.h1;
import app.ui.j1_2;
import app.ui.k1_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import components.InputFields;

import scatter.m1;
import scatter.u2_2;

import r.f0_2;
import r.g0_2;

import t1.h0_2;

/**
 * Each instance is fixed to one VpnUiState snapshot and one set of callbacks; d reads these final
 * fields and never changes them.
 */
public final class ProxySettingsCard implements v3.f {
    public final v3.a_2 $onSettingsToggle;
    public final v3.c_2 $onHttpPortChange;
    public final v3.c_2 $onProxyHostChange;
    public final v3.c_2 $onSocksPortChange;
    public final boolean $showSettings;
    /**
     * Only proxyHost, socksPort and httpPort are read from it, and only while $showSettings is
     * true; its own showSettings field is never consulted.
     */
    public final VpnUiState $state;

    public ProxySettingsCard(v3.a_2 onSettingsToggle, boolean showSettings, VpnUiState state,
            v3.c_2 onProxyHostChange, v3.c_2 onSocksPortChange, v3.c_2 onHttpPortChange) {
        this.$onSettingsToggle = onSettingsToggle;
        this.$showSettings = showSettings;
        this.$state = state;
        this.$onProxyHostChange = onProxyHostChange;
        this.$onSocksPortChange = onSocksPortChange;
        this.$onHttpPortChange = onHttpPortChange;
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
            // 20 is used twice: as the column's padding here, and below as the spacer before the
            // host field.
            float padding = 20;
            p0.l_2 modifier = p0.l_2.a;
            p0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.b(modifier, padding);
            r.b_2 verticalArrangement = r.h_2.a;
            r.q_2 columnPolicy = r.o_2.a(p0.b_2.o, composer, 0);
            // Node sequence: the key and local map are read first, then l(nodeFactory) runs when
            // composer.O is true and b0() runs otherwise. The policy, locals and modifier are then
            // stored through N with their setters. The key setter runs only when O is true or the
            // stored value differs from the key.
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
            // These setters are fetched once and reused by every nested node below, so they have
            // to be read before the first nested node is opened.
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
            // Opens a keyed group that the p(false) after the cache lookup closes.
            composer.Q(-2119752322);
            v3.a_2 onSettingsToggle = this.$onSettingsToggle;
            // The click callback is cached. A new ActionInvoker wrapping onSettingsToggle with
            // code 2 is built and stored only when composer.f reports a change or the slot holds
            // the d0.l_2.a sentinel. Otherwise the stored instance is reused across
            // recompositions.
            boolean toggleChanged = composer.f(onSettingsToggle);
            Object remembered = composer.G();
            if (toggleChanged || remembered == d0.l_2.a) {
                remembered = new ActionInvoker(onSettingsToggle, 2);
                composer.Y(remembered);
            }
            v3.a_2 onClick = (v3.a_2) remembered;
            composer.p(false);
            // Header row toggles the settings section
            p0.o_2 headerModifier = androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, onClick, 7);
            p0.f centerVertically = p0.b_2.n;
            g0_2 headerPolicy = f0_2.a(r.h_2.d, centerVertically, composer, 54);
            // Same node sequence as the column, now for the header row, which carries the cached
            // click.
            int headerKey = composer.P;
            m1 headerLocals = composer.m();
            p0.o_2 headerNodeModifier = p0.a_2.c(composer, headerModifier);
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            d0.d_2.N(composer, headerPolicy, setMeasurePolicy);
            d0.d_2.N(composer, headerLocals, setLocalMap);
            if (composer.O || !w3.i_2.a(composer.G(), headerKey)) {
                a3.b_2.h(headerKey, composer, headerKey, setKeyHash);
            }
            d0.d_2.N(composer, headerNodeModifier, setModifier);
            // The title row nests inside the header and gets the plain modifier, so it has no
            // click handler of its own; taps on it are handled by the header's click.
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
            h1.b("⚙️", null, 0L, y3.a_2.q(20), null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 131062);
            // 12 serves as the gap after the icon, the spacer before the port row, the gap between
            // the two ports and the spacer before the hint.
            float spacing = 12;
            r.c_2.a(composer, androidx.compose.foundation.layout.b_2.h(spacing));
            u2_2 localTypography = k1_2.a;
            h1.b("Proxy Settings", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    h0_2.a(((j1_2) composer.k(localTypography)).h, VpnColors.textPrimary, 0L, y1.l_2.h, null, 0L, 0L,
                            null, 16777210), composer, 6, 65534);
            // Closes the title row. The next p(true) closes the header, so the arrow becomes the
            // header's second child, after the title row.
            composer.p(true);
            boolean expanded = this.$showSettings;
            // The arrow follows $showSettings: ▲ when the body is shown, ▼ when it is collapsed.
            String arrow = expanded ? "▲" : "▼";
            long secondaryColor = VpnColors.textSecondary;
            h1.b(arrow, null, secondaryColor, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 384, 131066);
            composer.p(true);
            // Keyed group around the optional body. Its p(false) sits after the if, so the group
            // is opened and closed whether or not the body is built.
            composer.Q(-2119720888);
            if (expanded) {
                r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, padding));
                VpnUiState state = this.$state;
                // The host field shows state.proxyHost as is and sends edits to
                // $onProxyHostChange. Its fourth argument equals the view model's initial host.
                InputFields.labeledTextField("Proxy Host", state.proxyHost, this.$onProxyHostChange, "10.0.2.2", 0,
                        null, composer, 3078, 48);
                r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacing));
                // The ports row spaces its children by the fixed 12 gap rather than by the
                // header's arrangement.
                g0_2 portsRowPolicy = f0_2.a(new r.f(spacing), p0.b_2.m, composer, 6);
                int portsRowKey = composer.P;
                m1 portsRowLocals = composer.m();
                p0.o_2 portsRowModifier = p0.a_2.c(composer, fillMaxWidth);
                composer.S();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.b0();
                }
                d0.d_2.N(composer, portsRowPolicy, setMeasurePolicy);
                d0.d_2.N(composer, portsRowLocals, setLocalMap);
                if (composer.O || !w3.i_2.a(composer.G(), portsRowKey)) {
                    a3.b_2.h(portsRowKey, composer, portsRowKey, setKeyHash);
                }
                d0.d_2.N(composer, portsRowModifier, setModifier);
                // The port is an int, so the text always comes out as digits, with a minus sign
                // only for negatives; for example, 8989 shows as "8989".
                String socksPortText = String.valueOf(state.socksPort);
                if (1.0f <= 0.0d) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                }
                // Both port fields carry weight 1.0 with fill, so they split the width left after
                // the 12 gap equally. Their fourth arguments match the view model's initial ports.
                InputFields.labeledTextField("SOCKS5 Port", socksPortText, this.$onSocksPortChange, "8989", 3,
                        new LayoutWeightElement(1.0f, true), composer, 27654, 0);
                String httpPortText = String.valueOf(state.httpPort);
                if (1.0f <= 0.0d) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                }
                InputFields.labeledTextField("HTTP Port", httpPortText, this.$onHttpPortChange, "9090", 3,
                        new LayoutWeightElement(1.0f, true), composer, 27654, 0);
                // Closes the ports row before the hint, so the hint spans the column instead of
                // sharing the row.
                composer.p(true);
                r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacing));
                // The hint is drawn in the same secondary color as the arrow.
                h1.b("\ud83d\udca1 Default host 10.0.2.2 is the Android Emulator's alias for the host machine", null,
                        0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                        h0_2.a(((j1_2) composer.k(localTypography)).l, secondaryColor, 0L, null, null, 0L,
                                y3.a_2.q(18), null, 16646142), composer, 6, 65534);
            }
            // p(false) closes the body's keyed group, then p(true) closes the outer column that
            // was opened first.
            composer.p(false);
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
