// Stand-in for kotlinx JobKt / CoroutineScopeKt (R8 name f4.x_2): m is the real isActive; h and c are compile-only.
package f4

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

object x_2 {
    fun m(context: CoroutineContext): Boolean = context.isActive

    fun h(context: CoroutineContext): s0_2 = throw UnsupportedOperationException()

    fun c(block: Any?, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
