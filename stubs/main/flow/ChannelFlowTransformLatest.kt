// Compile-only stand-in for kotlinx ChannelFlowTransformLatest; no job reaches it.
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class ChannelFlowTransformLatest {
    abstract val flow: Flow<Any?>

    abstract suspend fun transform(collector: FlowCollector<Any?>, value: Any?)
}
