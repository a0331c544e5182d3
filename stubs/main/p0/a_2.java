// Stand-in for ComposedModifierKt (R8 name p0.a_2): c = the real materializeModifier; b compile-only.
package p0;

import androidx.compose.ui.ComposedModifierKt;

public final class a_2 {
    public static o_2 c(d0.p_2 composer, o_2 modifier) {
        o_2 result = new o_2(ComposedModifierKt.materializeModifier(composer.real, modifier.real));
        composer.sync();
        return result;
    }

    public static o_2 b(d0.p_2 composer, o_2 modifier) {
        throw new UnsupportedOperationException();
    }
}
