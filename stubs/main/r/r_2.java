// Stand-in for the ColumnScope receiver of Card content (R8 name r.r_2): a is the app's own instance.
package r;

public final class r_2 {
    public static final r_2 a = new r_2();
}
