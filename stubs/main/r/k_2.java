// Stand-in for BoxKt (R8 name r.k_2): d = the real maybeCachedBoxMeasurePolicy, a = the real Box(modifier).
package r;

import androidx.compose.foundation.layout.BoxKt;

public final class k_2 {
    public static i1.d0_2 d(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new i1.d0_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static void a(p0.o_2 modifier, d0.p_2 composer, int changed) {
        BoxKt.Box(modifier.real, composer.real, changed);
        composer.sync();
    }
}
