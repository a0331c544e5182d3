// Compile-only stand-in for a foundation text composable holder (R8 name u.n0_2); no job reaches it.
package u;

public final class n0_2 {
    public static void e(y.e0_2 state, d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
