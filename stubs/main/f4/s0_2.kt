// Compile-only stand-in for kotlinx Job (R8 name f4.s0_2); no job reaches it.
package f4

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

interface s0_2 : o3.g_2 {
    fun getParent(): s0_2?

    fun b(cause: CancellationException?)

    fun g(completion: Continuation<Any?>): Any?
}
