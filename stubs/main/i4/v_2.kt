// Compile-only stand-in for kotlinx flow helpers (R8 name i4.v_2: NO_VALUE, distinctUntilChanged, first); no job reaches it.
package i4

import kotlin.coroutines.Continuation

object v_2 {
    @JvmField val a: Any? = null

    fun d(flow: Any?): e_2 = throw UnsupportedOperationException()

    fun f(flow: Any?, predicate: Any?, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
