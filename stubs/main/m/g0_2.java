// Compile-only stand-in for animation-core InfiniteTransition (R8 name m.g0_2); no job reaches it.
package m;

public class g0_2 {
    public void a(d0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
