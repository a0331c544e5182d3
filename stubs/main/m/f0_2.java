// Compile-only stand-in for an InfiniteTransition predicate lambda (R8 name m.f0_2); no job reaches it.
package m;

public final class f0_2 {
    public f0_2(int kind, kotlin.coroutines.Continuation completion) {
    }
}
