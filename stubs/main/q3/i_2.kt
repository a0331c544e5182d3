// Stand-in for kotlin's SuspendLambda base (R8 name q3.i_2): the real SuspendLambda, with R8's create/invokeSuspend names.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package q3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class i_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    abstract fun i(value: Any?, completion: Continuation<Any?>): Continuation<Any?>
    abstract fun l(result: Any?): Any?
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        i(value, completion as Continuation<Any?>) as Continuation<Unit>
    /**
     * Abstract in the real SuspendLambda; here l gets the success value, or the failed Result
     * itself.
     */
    final override fun invokeSuspend(result: Result<Any?>): Any? =
        l(if (result.isSuccess) result.getOrNull() else result)
    fun h(): CoroutineContext = context
}
