// Compile-only stand-in for an InfiniteTransition frame lambda (R8 name m.e0_2); no job reaches it.
package m;

public final class e0_2 {
    public e0_2(scatter.b1_2 holder, g0_2 transition, w3.q_2 scale, kotlinx.coroutines.CoroutineScope scope, int kind) {
    }
}
