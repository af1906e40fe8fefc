/*
 * Implements a latest-wins transforming flow. Each upstream value starts the transform in a new
 * child job, but only after the job for the previous value is cancelled and joined. All the jobs
 * run in one coroutineScope, so collection ends only once upstream completes and the last
 * transform finishes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TransformLatestFlow<T, R>(
    val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowSource<T, R>(flow, context, capacity, onBufferOverflow) {
    /**
     * Fusing with new channel settings rebuilds the operator with the same transform and upstream.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        TransformLatestFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        return coroutineScope {
            // Holds the job of the running transform, replaced on each emit.
            val task = Ref.ObjectRef<Job>()
            this@TransformLatestFlow.flow.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // Cancel the transform of the previous value and wait for it before starting the next one
                    val previousTask = task.element
                    previousTask?.cancel(m5c())
                    previousTask?.join()
                    // UNDISPATCHED runs the transform at once in the emitting coroutine until its
                    // first suspension.
                    task.element = launch(start = CoroutineStart.UNDISPATCHED) {
                        this@TransformLatestFlow.transform(collector, value)
                    }
                }
            })
        }
    }
}
