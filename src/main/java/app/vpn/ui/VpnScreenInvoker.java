/*
 * Holds the arguments of one ProxyComposables.VpnScreen call: the state, an active flag, a toggle
 * callback, three text callbacks and a modifier. invoke replays the call when given a d0.p_2.
 */
package app.vpn.ui;

import app.ui.ProxyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VpnScreenInvoker implements Function2 {

    public final VpnUiState uiState;

    public final boolean vpnActive;

    public final Function0 onToggleVpn;

    public final Function1 onHostChange;

    public final Function1 onPortChange;

    public final Function1 onSecondPortChange;

    public final p0.o_2 modifier;

    public final int changed;

    public VpnScreenInvoker(VpnUiState uiState, boolean vpnActive, Function0 onToggleVpn, Function1 onHostChange, Function1 onPortChange, Function1 onSecondPortChange, p0.o_2 modifier, int changed) {
        this.uiState = uiState;
        this.vpnActive = vpnActive;
        this.onToggleVpn = onToggleVpn;
        this.onHostChange = onHostChange;
        this.onPortChange = onPortChange;
        this.onSecondPortChange = onSecondPortChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.p_2 composer = (d0.p_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of changed is forced on before Q, so 2 becomes 3 and 3 stays 3. Unlike
        // VpnLayoutInvoker, no defaults int is passed. The unboxed Integer argument is otherwise
        // ignored.
        int flags = d0.d_2.Q(this.changed | 1);
        ProxyComposables.VpnScreen(this.uiState, this.vpnActive, this.onToggleVpn, this.onHostChange, this.onPortChange, this.onSecondPortChange, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
