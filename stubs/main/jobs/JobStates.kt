// Compile-only stand-in for kotlinx JobSupport state helpers (COMPLETING_WAITING_CHILDREN, unboxState); no job reaches it.
package jobs

object JobStates {
    val WAITING_CHILDREN: Any = Any()

    fun unbox(state: Any?): Any? = throw UnsupportedOperationException()
}
