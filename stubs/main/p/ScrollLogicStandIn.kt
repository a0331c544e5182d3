// Compile-only stand-in for foundation ScrollingLogic (invented name; scroll is e); no job reaches it.
package p

import kotlin.coroutines.Continuation

interface ScrollLogicStandIn {
    fun e(priority: Int, block: Any?, completion: Continuation<Any?>): Any?
}
