// Compile-only stand-in for kotlinx ScopeCoroutine; no job reaches it.
package scopes

import kotlin.coroutines.Continuation

abstract class ScopeJob<T> : Continuation<T> {
    fun makeCompletingOnce(proposedUpdate: Any?): Any? = throw UnsupportedOperationException()
}
