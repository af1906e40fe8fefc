/*
 * Collects a Flow into a TypedContainer only while a Lifecycle is at least minState.
 * repeatOnLifecycle starts the collection each time that state is reached and cancels it when the
 * lifecycle falls below, so collection restarts from a fresh collect. With an empty context the
 * flow is collected in the caller's context; otherwise withContext switches first. Both collectors
 * write every emitted value into the container, so it holds the latest one.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CollectAsStateWithLifecycleJob(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val context: kotlin.coroutines.CoroutineContext,
    private val flow: Flow<Any>,
) {
    suspend fun invokeSuspend(flowValue: TypedContainer<Any>) {
        val collectJob = LifecycleCollectJob(context, flow, flowValue)
        lifecycle.repeatOnLifecycle(minState) { collectJob.invokeSuspend() }
    }

    class LifecycleCollectJob(
        private val context: kotlin.coroutines.CoroutineContext,
        private val flow: Flow<Any>,
        private val flowValue: TypedContainer<Any>,
    ) {
        suspend fun invokeSuspend() {
            // Comparing with EmptyCoroutineContext skips the context switch when no dispatcher or
            // other element was given.
            if (context == kotlin.coroutines.EmptyCoroutineContext) {
                flow.collect(StateValueCollector(flowValue))
            } else {
                withContext(context) {
                    CollectFlowJob(flow, flowValue).invokeSuspend()
                }
            }
        }

        class CollectFlowJob(
            private val flow: Flow<Any>,
            private val flowValue: TypedContainer<Any>,
        ) {
            suspend fun invokeSuspend() {
                flow.collect(FlowValueCollector(flowValue))
            }

            private class FlowValueCollector<T>(
                private val flowValue: TypedContainer<T>,
            ) : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    flowValue.value = value
                }
            }
        }

        private class StateValueCollector<T>(
            private val flowValue: TypedContainer<T>,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                flowValue.value = value
            }
        }
    }
}
