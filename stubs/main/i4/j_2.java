// Compile-only stand-in for a kotlinx collectLatest lambda (R8 name i4.j_2); no job reaches it.
package i4;

public final class j_2 {
    public j_2(Object block, kotlin.coroutines.Continuation completion) {
    }
}
