// Stand-in for R8's merged outline class c1.c_2: R = throwOnFailure of a boxed Result,
// t = the real Modifier.clip, n = awaitEachGesture (compile-only; no job reaches it).
package c1

import androidx.compose.ui.draw.clip
import kotlin.coroutines.Continuation

object c_2 {
    @JvmStatic
    fun R(x: Any?) {
        if (x is Result<*>) x.getOrThrow()
    }

    @JvmStatic
    fun t(modifier: p0.o_2, shape: w0.j0_2): p0.o_2 = p0.o_2(modifier.real.clip(shape.real))

    @JvmStatic
    fun n(scope: e1.d0_2, block: Any?, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
