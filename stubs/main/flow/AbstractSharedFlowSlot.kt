// Compile-only stand-in for kotlinx AbstractSharedFlowSlot; no job reaches it.
package flow

import kotlin.coroutines.Continuation

abstract class AbstractSharedFlowSlot {
    abstract fun allocateLocked(flow: AbstractSharedFlow<*>): Boolean

    abstract fun freeLocked(flow: AbstractSharedFlow<*>): Array<Continuation<Unit>?>
}
