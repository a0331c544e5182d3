// Stand-in for ColumnKt (R8 name r.o_2): a = the real columnMeasurePolicy with Arrangement.Top.
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

public final class o_2 {
    public static q_2 a(p0.e_2 horizontalAlignment, d0.p_2 composer, int changed) {
        q_2 policy = new q_2(ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment.real,
                composer.real, changed));
        composer.sync();
        return policy;
    }
}
