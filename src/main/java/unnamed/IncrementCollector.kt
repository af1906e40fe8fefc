/*
 * After the store is initialized, collects its current scope's flow and calls writeLoop(true) on
 * each emission unless the store's state is a FailureResult.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class IncrementCollector<T>(
    val eventsList: DataStoreImpl2<T>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        eventsList.awaitInitialized()
        // Suspends while the flow stays active.
        CollectUtils.collectFlow(eventsList.currentScope().flow, -1).collect(
            object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    val currentState = eventsList.state.value
                    if (currentState !is FailureResult) {
                        eventsList.writeLoop(true)
                    }
                }
            }
        )
    }
}
