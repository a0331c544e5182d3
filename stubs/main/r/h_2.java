// Stand-in for Arrangement (R8 name r.h_2): a = Start (Top in columns, unused there), c = SpaceEvenly, d = SpaceBetween.
package r;

import androidx.compose.foundation.layout.Arrangement;

public final class h_2 {
    public static final b_2 a = new b_2(Arrangement.INSTANCE.getStart());
    public static final b_2 c = new b_2(Arrangement.INSTANCE.getSpaceEvenly());
    public static final b_2 d = new b_2(Arrangement.INSTANCE.getSpaceBetween());
}
