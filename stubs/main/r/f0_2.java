// Stand-in for RowKt (R8 name r.f0_2): a = the real rowMeasurePolicy.
package r;

import androidx.compose.foundation.layout.RowKt;

public final class f0_2 {
    public static g0_2 a(b_2 arrangement, p0.f verticalAlignment, d0.p_2 composer, int changed) {
        g0_2 policy = new g0_2(RowKt.rowMeasurePolicy(arrangement.real, verticalAlignment.real, composer.real, changed));
        composer.sync();
        return policy;
    }
}
