/*
 * Replays a ProxyComposables.FeatureRow call with the stored icon and label. The flags never
 * depend on the constructor's int, because invoke always passes Q of the fixed value 55.
 */
package app.vpn.ui;

import app.ui.ProxyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkTextInvoker implements Function2 {

    public final String icon;

    public final String label;

    public LinkTextInvoker(String icon, String label, int changed) {
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.p_2 composer = (d0.p_2) obj;
        ((Integer) obj2).intValue();
        int flags = d0.d_2.Q(55);
        ProxyComposables.FeatureRow(this.icon, this.label, composer, flags);
        return Unit.INSTANCE;
    }
}
