package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 runs the owner's transform for one value.
 *
 * Kind 1 collects the owner's upstream flow. It uses a [ScopedCollector] that
 * keeps hold of the child job started for the latest value.
 */
class SubscribeLambda private constructor(
    val owner: ChannelFlowTransformLatest,
    val flow: FlowCollector<Any?>,
    val value: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: ChannelFlowTransformLatest, flow: FlowCollector<Any?>, value: Any?) :
        this(owner, flow, value, 0)

    constructor(owner: ChannelFlowTransformLatest, flow: FlowCollector<Any?>) :
        this(owner, flow, null, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            owner.transform(flow, value)
            return
        }
        // A new holder for each collection, so it tracks only the child job of this run.
        val previousJob = Ref.ObjectRef<Job?>()
        // Kind 0 makes the collector cancel the previous child and launch a new one for each
        // value.
        owner.flow.collect(ScopedCollector(previousJob, scope, owner, flow, 0))
    }
}
