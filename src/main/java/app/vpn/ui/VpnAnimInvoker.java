/*
 * Replays ProxyComposables.VpnAnim with the stored view model, callback and modifier when called
 * with a d0.p_2. The flags are always Q(1), whatever the constructor's int was. The second
 * argument must be an Integer because it is unboxed before the call.
 */
package app.vpn.ui;

import app.ui.ProxyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VpnAnimInvoker implements Function2 {

    public final VpnViewModel viewModel;

    public final Function0 onAction;

    public final p0.o_2 modifier;

    public VpnAnimInvoker(VpnViewModel viewModel, Function0 onAction, p0.o_2 modifier, int changed) {
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.p_2 composer = (d0.p_2) obj;
        ((Integer) obj2).intValue();
        int flags = d0.d_2.Q(1);
        ProxyComposables.VpnAnim(this.viewModel, this.onAction, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
