// Compile-only stand-in for Compose MonotonicFrameClock (invented name; withFrameNanos is v); no job reaches it.
package d0

import kotlin.coroutines.Continuation

abstract class FrameClockStandIn {
    fun v(onFrame: Any?, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
