/*
 * Combines the book repository's card-state and recordings flows through a recorder state machine
 * and collects the resulting states into the view model.
 */
package unnamed

internal class CardRecordingDataCollector(private val vm: CardRecordingDataViewModel) {

    suspend fun collectRecordings() {
        val repository = vm.recordingRepository
        val bookRepo = repository.bookRepository
        val cardStateFlow = bookRepo.cardStateFlow()
        val recordingsFlow = bookRepo.recordingsFlow()
        val combineTransform = CardRecordingCombineTransform(repository, null)
        val stateMachineFlow = RecorderStateMachine(cardStateFlow, recordingsFlow, combineTransform)
        // Each state emitted by the chained flow reaches vm.handleEvent through
        // CardRecordingDataEmitter.
        uwg.t(uwg.i(stateMachineFlow), CardFlatMapCollector(3, null)).collect(CardRecordingDataEmitter(vm))
    }
}
