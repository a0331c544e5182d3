// Compile-only stand-in for a snapshotFlow lambda (R8 name scatter.r2_2); no job reaches it.
package scatter;

public final class r2_2 {
    public r2_2(Object block, kotlin.coroutines.Continuation completion) {
    }
}
