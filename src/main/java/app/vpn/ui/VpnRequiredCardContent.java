/*
 * Emits a card body through the d0.p_2 composer. The body is a padded column holding a title row
 * with an icon and a heading, a paragraph of secondary text, and a row of three FeatureRow chips.
 * Each layout block follows the same sequence of composer calls and is closed by a matching
 * p(true), so the calls must stay balanced when children are added or moved.
 */
package app.vpn.ui;

import app.ui.h1;
import app.ui.j1_2;
import app.ui.k1_2;

import app.ui.ProxyComposables;

import scatter.m1;
import scatter.u2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import r.f0_2;
import r.g0_2;

import t1.h0_2;

public final class VpnRequiredCardContent implements Function3 {

    /**
     * A stateless singleton, so this one instance serves every use, including the one in
     * VpnComposables.
     */
    public static final VpnRequiredCardContent INSTANCE = new VpnRequiredCardContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        r.r_2 cardScope = (r.r_2) obj;
        d0.p_2 composer = (d0.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The third argument carries the changed flags. With a changed of 16, the masked value
        // equals 16, so the body is skipped whenever composer.x() is true. Values such as 17 or 0
        // always rebuild it.
        if ((changed & 0x11) == 16 && composer.x()) {
            composer.L();
        } else {
            float cardPadding = 20;
            p0.l_2 companion = p0.l_2.a;
            p0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.b(companion, cardPadding);
            r.b_2 startArrangement = r.h_2.a;
            r.q_2 columnPolicy = r.o_2.a(p0.b_2.o, composer, 0);
            // Each block reads composer.P and m() and builds its modifier before calling S().
            // After S(), it calls l with the shared nodeFactory when O is true and b0 otherwise.
            // It then applies the policy, the local map, the key hash and the modifier, in that
            // order.
            int columnKeyHash = composer.P;
            m1 columnLocalMap = composer.m();
            p0.o_2 columnModifier = p0.a_2.c(composer, paddedModifier);
            k1.h_2.c.getClass();
            k1.l_2 nodeFactory = k1.g_2.b;
            // Column layout node
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            k1.f setMeasurePolicy = k1.g_2.e;
            d0.d_2.N(composer, columnPolicy, setMeasurePolicy);
            k1.f setLocalMap = k1.g_2.d;
            d0.d_2.N(composer, columnLocalMap, setLocalMap);
            k1.f setKeyHash = k1.g_2.f_2;
            // The key hash is rewritten only when O is true or when the value from G() differs
            // from the hash read before S().
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(columnKeyHash))) {
                a3.b_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            k1.f setModifier = k1.g_2.c;
            d0.d_2.N(composer, columnModifier, setModifier);
            // Title row node
            p0.f verticalAlignment = p0.b_2.n;
            // Follows the same sequence as the column and is nested inside it. This row is closed
            // by the p(true) right after the heading, before the paragraph is added to the column.
            g0_2 titleRowPolicy = f0_2.a(r.h_2.a, verticalAlignment, composer, 48);
            int titleRowKeyHash = composer.P;
            m1 titleRowLocalMap = composer.m();
            p0.o_2 titleRowModifier = p0.a_2.c(composer, companion);
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            d0.d_2.N(composer, titleRowPolicy, setMeasurePolicy);
            d0.d_2.N(composer, titleRowLocalMap, setLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(titleRowKeyHash))) {
                a3.b_2.h(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash);
            }
            d0.d_2.N(composer, titleRowModifier, setModifier);
            h1.b("\u2139\ufe0f", null, 0L, y3.a_2.q(20), null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 131062);
            r.c_2.a(composer, androidx.compose.foundation.layout.b_2.h(12));
            u2_2 localTypography = k1_2.a;
            h1.b("Why is VPN required?", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    h0_2.a(((j1_2) composer.k(localTypography)).h, VpnColors.TEXT_PRIMARY, 0L, y1.l_2.h, null, 0L, 0L, null, 16777210), composer, 6, 65534);
            composer.p(true);
            float spacing = 16;
            // Spacers of 16 sit before and after the paragraph, while the title row uses a spacer
            // of 12 between the icon and the heading.
            r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(companion, spacing));
            h1.b("Some apps like Flutter and React Native ignore Android's system proxy settings. This VPN captures ALL network traffic at the OS level, ensuring Packetview can inspect every HTTP/HTTPS request.",
                    null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    h0_2.a(((j1_2) composer.k(localTypography)).k, VpnColors.TEXT_SECONDARY, 0L, null, null, 0L, y3.a_2.q(22), null, 16646142), composer, 6, 65534);
            r.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(companion, spacing));
            // Feature chips row node
            p0.o_2 fillElement = androidx.compose.foundation.layout.b_2.a;
            // The third block, which uses fillElement as its base modifier instead of the padded
            // or plain companion.
            g0_2 chipsRowPolicy = f0_2.a(r.h_2.c, p0.b_2.m, composer, 6);
            int chipsRowKeyHash = composer.P;
            m1 chipsRowLocalMap = composer.m();
            p0.o_2 chipsRowModifier = p0.a_2.c(composer, fillElement);
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            d0.d_2.N(composer, chipsRowPolicy, setMeasurePolicy);
            d0.d_2.N(composer, chipsRowLocalMap, setLocalMap);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(chipsRowKeyHash))) {
                a3.b_2.h(chipsRowKeyHash, composer, chipsRowKeyHash, setKeyHash);
            }
            d0.d_2.N(composer, chipsRowModifier, setModifier);
            ProxyComposables.FeatureRow("\ud83d\udd12", "HTTPS", composer, 54);
            ProxyComposables.FeatureRow("\ud83d\udcf1", "Flutter", composer, 54);
            ProxyComposables.FeatureRow("\u269b\ufe0f", "React Native", composer, 54);
            // The first p(true) closes the chips row and the second closes the column opened at
            // the top. The title row was already closed earlier.
            composer.p(true);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
