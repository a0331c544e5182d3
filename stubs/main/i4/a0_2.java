// Compile-only stand-in for a kotlinx launchSharing lambda (R8 name i4.a0_2); no job reaches it.
package i4;

public final class a0_2 {
    public a0_2(b0_2 started, kotlin.coroutines.Continuation completion) {
    }
}
