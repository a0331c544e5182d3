// Compile-only stand-in for kotlinx SubscriptionCountStateFlow; no job reaches it.
package flow

class SubscriptionCountState(replay: Int, bufferCapacity: Int, onBufferOverflow: Int) {
    fun trySetValue(value: Int): Boolean = throw UnsupportedOperationException()

    fun emit(delta: Int): Unit = throw UnsupportedOperationException()
}
