// Stand-in for kotlinx JobKt / CoroutineScopeKt (R8 name f4.x_2): h and c are compile-only; no job reaches them.
package f4

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object x_2 {
    fun h(context: CoroutineContext): s0_2 = throw UnsupportedOperationException()

    fun c(block: Any?, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
