// Compile-only stand-in for kotlinx ChannelFlowOperator; no job reaches it.
package flow

import kotlinx.coroutines.flow.FlowCollector

abstract class ChannelFlowOperator {
    abstract suspend fun flowCollect(collector: FlowCollector<Any?>)
}
