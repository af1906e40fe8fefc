/*
 * Flow collector that hands every emitted RecordingState straight to the view model's handleEvent.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CardRecordingDataEmitter(private val vm: CardRecordingDataViewModel) : FlowCollector<RecordingState> {
    override suspend fun emit(value: RecordingState) {
        vm.handleEvent(value)
    }
}
