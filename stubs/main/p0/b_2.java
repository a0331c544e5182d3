// Stand-in for Alignment.Companion (R8 name p0.b_2): the real alignments, wrapped where the Java keeps them as locals.
package p0;

import androidx.compose.ui.Alignment;

public final class b_2 {
    public static final e_2 o = new e_2(Alignment.Companion.getStart());
    public static final f n = new f(Alignment.Companion.getCenterVertically());
    public static final f m = new f(Alignment.Companion.getTop());
    public static final Alignment i = Alignment.Companion.getCenterEnd();
    public static final Alignment g = Alignment.Companion.getCenterStart();
}
