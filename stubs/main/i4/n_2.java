// Compile-only stand-in for a kotlinx launchSharing predicate lambda (R8 name i4.n_2); no job reaches it.
package i4;

public final class n_2 {
    public n_2(int kind, kotlin.coroutines.Continuation completion) {
    }
}
