// Compile-only stand-in for kotlinx Flow (R8 name i4.e_2); no job reaches it.
package i4

import kotlin.coroutines.Continuation

interface e_2 {
    fun h(collector: Any?, completion: Continuation<Any?>): Any?
}
