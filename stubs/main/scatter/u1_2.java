// Compile-only stand-in for a flow filter lambda (R8 name scatter.u1_2); no job reaches it.
package scatter;

public final class u1_2 {
    public u1_2(int arity, kotlin.coroutines.Continuation completion, int kind) {
    }
}
