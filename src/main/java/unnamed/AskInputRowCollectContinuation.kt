/*
 * Watches the tracker's current value through a Compose snapshot flow and passes each non-null
 * normalized value to the callback held in the state. The run call suspends until its coroutine is
 * cancelled, because a snapshot flow never completes by itself.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

internal class AskInputRowCollectContinuation(
    private val viewModel: ReorderTracker,
    private val latestValueState: MutableState<(InputValue) -> Unit>,
) {
    suspend fun run() {
        snapshotFlow { viewModel.currentValue }
            .collect(AskInputRowEmitter<InputValue>(viewModel, latestValueState))
    }

    internal class AskInputRowEmitter<T>(
        val dataSource: ReorderTracker,
        val latestValueState: MutableState<(InputValue) -> Unit>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
                // The unchecked cast throws if T is not InputValue, and null results from
                // normalize are dropped.
                val changeValue = dataSource.normalize(value as InputValue)
                if (changeValue != null) {

                            // The callback is read from the state on every emission, so replacing
                            // it affects the next value without restarting collection.
                            latestValueState.value.invoke(changeValue)

                }
            }
    }
}
