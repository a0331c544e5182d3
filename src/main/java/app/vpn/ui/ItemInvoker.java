/*
 * Stores every argument of one ProxyComposables.SettingsItem call so that invoke can replay it
 * later, when it is called with a d0.p_2 and a boxed Integer.
 */
package app.vpn.ui;

import app.ui.ProxyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemInvoker implements Function2 {

    public final String title;

    public final String value;

    public final Function1 onValueChange;

    public final String placeholder;

    public final int keyboardType;

    public final p0.o_2 modifier;

    public final int changed;

    public final int defaults;

    public ItemInvoker(String title, String value, Function1 onValueChange, String placeholder, int keyboardType, p0.o_2 modifier, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.keyboardType = keyboardType;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.p_2 composer = (d0.p_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before Q, so a changed of 4 becomes 5 and 5 stays 5. defaults is
        // passed through as stored. The second argument is only unboxed, so any type other than
        // Integer throws ClassCastException.
        int flags = d0.d_2.Q(this.changed | 1);
        ProxyComposables.SettingsItem(this.title, this.value, this.onValueChange, this.placeholder, this.keyboardType, this.modifier, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
