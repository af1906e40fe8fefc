/*
 * Watches Bluetooth availability and the book repository's text and state updates, rebuilds the
 * session key on each emission, and calls onDeviceChanged only when that key differs from the last
 * one; load suspends while collecting.
 */
package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class CardRecordingDataLoader(private val viewModel: CardRecordingDataViewModel) {

    suspend fun load() {
        val recordingRepository = viewModel.recordingRepository
        // combine emits only once all three flows have produced a value; their values are ignored
        // and only the rebuilt key is compared.
        combine(
            recordingRepository.bluetoothAvailable,
            recordingRepository.bookRepository.textUpdates(),
            recordingRepository.bookRepository.stateUpdates(),
        ) { _, _, _ ->
            viewModel.buildSessionKey()
        }
            .distinctUntilChanged()
            .collect {
                viewModel.onDeviceChanged()
            }
    }
}
