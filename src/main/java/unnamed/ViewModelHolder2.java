/*
 * Pairs a recording-source state with a mutable flow seeded with the initial card recording state.
 * repository is a read-only view over that same store, made by StateFlowAdapters.asStateFlow.
 */
package unnamed;

public final class ViewModelHolder2 {
    public final RecordingSourceController.RecordingSourceState owner;
    public final MutableFlowState store;
    public final StateFlowWrapper repository;

    public ViewModelHolder2(RecordingSourceController.RecordingSourceState recordingSourceState, CardRecordingState cardRecordingState) {
        this.owner = recordingSourceState;
        this.store = ModularIntArithmetic.MutableStateFlow(cardRecordingState);
        this.repository = StateFlowAdapters.asStateFlow(this.store);
    }
}
