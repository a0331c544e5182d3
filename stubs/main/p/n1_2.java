// Compile-only stand-in for a foundation tap-gesture lambda (R8 name p.n1_2); no job reaches it.
package p;

public final class n1_2 {
    public n1_2(kotlinx.coroutines.CoroutineScope scope, v3.f onPress, u.l_2 onTap, l0_2 gestureScope, kotlin.coroutines.Continuation completion) {
    }
}
