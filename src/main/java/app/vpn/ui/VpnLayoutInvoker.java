/*
 * Captures the state, three Function0 callbacks, three Function1 callbacks, a modifier and two
 * ints for ProxyComposables.VpnLayout. invoke replays that call when given a d0.p_2.
 */
package app.vpn.ui;

import app.ui.ProxyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VpnLayoutInvoker implements Function2 {

    /**
     * Fixed at construction, so every invoke passes this same instance even if the view model's
     * flow has since moved on.
     */
    public final VpnUiState uiState;

    public final Function0 onToggleVpn;

    public final Function0 onTogglePanel;

    public final Function0 onToggleInfo;

    public final Function1 onHostChange;

    public final Function1 onPortChange;

    public final Function1 onSecondPortChange;

    public final p0.o_2 modifier;

    public final int changed;

    public final int defaults;

    public VpnLayoutInvoker(VpnUiState uiState, Function0 onToggleVpn, Function0 onTogglePanel, Function0 onToggleInfo, Function1 onHostChange, Function1 onPortChange, Function1 onSecondPortChange, p0.o_2 modifier, int changed, int defaults) {
        this.uiState = uiState;
        this.onToggleVpn = onToggleVpn;
        this.onTogglePanel = onTogglePanel;
        this.onToggleInfo = onToggleInfo;
        this.onHostChange = onHostChange;
        this.onPortChange = onPortChange;
        this.onSecondPortChange = onSecondPortChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.p_2 composer = (d0.p_2) obj;
        ((Integer) obj2).intValue();
        // The flags are this.changed with bit 0 forced on, passed through Q. defaults goes in
        // unchanged after the composer and the flags. The Integer argument is only unboxed, so any
        // other type throws ClassCastException.
        int flags = d0.d_2.Q(this.changed | 1);
        ProxyComposables.VpnLayout(this.uiState, this.onToggleVpn, this.onTogglePanel, this.onToggleInfo, this.onHostChange, this.onPortChange, this.onSecondPortChange, this.modifier, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
