/*
 * Collects the view model's settingsFlow and, each time an emitted value equals this note's id,
 * stores the current wall-clock time in the timestamp state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class TimestampRefreshCoroutine(
    val viewModel: NoteViewModel2,
    val noteRepo: NoteRecord,
    val timestamp: MutableState<Long>,
) {
    public class TimestampEmitter<T>(
        val noteRepo: NoteRecord,
        val timestamp: MutableState<Long>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (value == noteRepo.id) {
                timestamp.value = System.currentTimeMillis()
            }
        }
    }

    public suspend fun run() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.settingsFlow.collect(TimestampEmitter(noteRepo, timestamp))
    }
}
