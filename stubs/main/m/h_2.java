// Stand-in for an R8 hash outline (R8 name m.h_2): one step of a data-class hashCode.
package m;

public final class h_2 {
    public static int b(int v, int acc, int mult) {
        return (acc + v) * mult;
    }
}
