// Compile-only stand-in for kotlinx SendingCollector; no job reaches it.
package flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class SendingCollector(channel: ProducerScope<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
}
