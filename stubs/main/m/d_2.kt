// Compile-only stand-in for animation-core Animatable (R8 name m.d_2); no job reaches it.
package m

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

abstract class d_2 {
    abstract val e: State<Any?>

    abstract fun c(): Any?

    companion object {
        fun b(animatable: d_2, target: Any?, spec: j_2, completion: Continuation<Any?>): Any? =
            throw UnsupportedOperationException()
    }
}
