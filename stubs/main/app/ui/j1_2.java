// Stand-in for material3 Typography (R8 name app.ui.j1_2): the styles the cards read, wrapped.
package app.ui;

import androidx.compose.material3.Typography;

public final class j1_2 {
    public final t1.h0_2 h;
    public final t1.h0_2 i;
    public final t1.h0_2 k;
    public final t1.h0_2 l;

    public j1_2(Typography real) {
        h = new t1.h0_2(real.getTitleMedium());
        i = new t1.h0_2(real.getTitleSmall());
        k = new t1.h0_2(real.getBodyMedium());
        l = new t1.h0_2(real.getBodySmall());
    }
}
