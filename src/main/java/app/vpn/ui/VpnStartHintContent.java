/*
 * Emits a single row through the d0.p_2 composer: an icon string, a spacer 10 wide, then a label.
 * The label's style is read via composer.k(k1_2.a) and recoloured with VpnColors.GREEN.
 */
package app.vpn.ui;

import app.ui.h1;
import app.ui.j1_2;
import app.ui.k1_2;

import scatter.m1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import r.f0_2;
import r.g0_2;

import t1.h0_2;

public final class VpnStartHintContent implements Function2 {

    public static final VpnStartHintContent INSTANCE = new VpnStartHintContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.p_2 composer = (d0.p_2) obj;
        // With a flags value of 2 and composer.x() true, only L() is called and nothing is
        // emitted. A value of 3 or 0 always builds the row.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            float horizontalPadding = 20;
            float verticalPadding = 12;
            // Passes two values to a_2.c, 20 then 12, used as the horizontal and vertical padding
            // around the row.
            p0.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.c(p0.l_2.a, horizontalPadding, verticalPadding);
            p0.f verticalAlignment = p0.b_2.n;
            g0_2 rowPolicy = f0_2.a(r.h_2.a, verticalAlignment, composer, 48);
            int keyHash = composer.P;
            m1 localMap = composer.m();
            p0.o_2 materialized = p0.a_2.c(composer, paddedModifier);
            k1.h_2.c.getClass();
            k1.l_2 nodeFactory = k1.g_2.b;
            // Row layout node
            composer.S();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.b0();
            }
            // N applies the policy, the local map and the modifier, in that order. a3.b_2.h
            // rewrites the key hash only when O is true or when G() differs from the hash read
            // before S().
            d0.d_2.N(composer, rowPolicy, k1.g_2.e);
            d0.d_2.N(composer, localMap, k1.g_2.d);
            k1.f setKeyHash = k1.g_2.f_2;
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(keyHash))) {
                a3.b_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            d0.d_2.N(composer, materialized, k1.g_2.c);
            h1.b("\ud83d\udc47", null, 0L, y3.a_2.q(20), null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 131062);
            r.c_2.a(composer, androidx.compose.foundation.layout.b_2.h(10));
            h1.b("Start VPN to capture traffic", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    h0_2.a(((j1_2) composer.k(k1_2.a)).i, VpnColors.GREEN, 0L, y1.l_2.h, null, 0L, 0L, null, 16777210), composer, 6, 65534);
            // Closes the row opened by S() and must stay paired with that call.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
