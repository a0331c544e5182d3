/*
 * Replays ProxyComposables.VpnToggleRow with the stored active, pending and enabled flags and the
 * modifier. The flags are always Q(1), whatever the constructor's int was. The Integer argument is
 * unboxed but not otherwise read.
 */
package app.vpn.ui;

import app.ui.ProxyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VpnToggleInvoker implements Function2 {

    public final boolean active;

    public final boolean pending;

    public final boolean enabled;

    public final p0.o_2 modifier;

    public VpnToggleInvoker(boolean active, boolean pending, boolean enabled, p0.o_2 modifier, int changed) {
        this.active = active;
        this.pending = pending;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.p_2 composer = (d0.p_2) obj;
        ((Integer) obj2).intValue();
        int flags = d0.d_2.Q(1);
        ProxyComposables.VpnToggleRow(this.active, this.pending, this.enabled, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
