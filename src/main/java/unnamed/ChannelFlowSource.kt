/*
 * Lets subclasses feed a ChannelFlow by implementing collectTo, which the channel path drives
 * through a ChannelSink. collect bypasses the channel when capacity is -3 and the merged context
 * either equals the collector's or keeps its interceptor, running collectTo directly in that case.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow

abstract class ChannelFlowSource<S, T>(
    @JvmField val flow: CollectableFlow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectTo(scope: Emitter<T>)

    override suspend fun produceImpl(scope: ProducerScope<T>) = collectTo(ChannelSink(scope))

    override suspend fun collect(collector: Emitter<T>) {
        // Without a requested channel, collect directly in the collector's context when possible.
        if (capacity == -3) {
            val collectContext = coroutineContext
            // When no element passes CopyableElementCheck the contexts are simply added; otherwise
            // foldContextCopies builds the merged context.
            val newContext = if (!context.fold(false, CopyableElementCheck())) {
                collectContext + context
            } else {
                foldContextCopies(collectContext, context, false)
            }
            // Identical context: emit straight into the collector with no context switch.
            if (newContext == collectContext) {
                collectTo(collector)
                return
            }
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Same interceptor: switch context without dispatching; ChannelSink and
                // NopCollector go through unwrapped, others are wrapped with the current context.
                val target = if (collector !is ChannelSink && collector !is NopCollector) {
                    UndispatchedContextCollector(collector, coroutineContext)
                } else {
                    collector
                }
                withContextUndispatched(newContext, target, countThreadContextElements(newContext)) {
                    collectTo(it)
                }
                return
            }
        }
        // Any other capacity, or a different interceptor, falls back to the channel-based collect.
        super.collect(collector)
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
