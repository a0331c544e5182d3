package flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands its argument to the owner's flowCollect.
 *
 * Kind 0 gets a producer scope and wraps it in a [SendingCollector]. Any other
 * kind gets a collector and passes it on as is.
 */
class CollectLambda(val shared: ChannelFlowOperator, val kind: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(it: Any?) {
        if (kind == 0) {
            // Each kind expects its own argument type. Passing the other one fails the cast with
            // ClassCastException.
            shared.flowCollect(SendingCollector(it as ProducerScope<Any?>))
        } else {
            shared.flowCollect(it as FlowCollector<Any?>)
        }
    }
}
