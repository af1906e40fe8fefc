/*
 * Handles each recording state: saves it on the IO dispatcher, mirrors its phase into controller
 * flows, closes the segment or opens an op lease, syncs each newly seen file-backed segment once,
 * and may launch one offline-stream recovery. The shared segment reference holds the last synced
 * segment across emissions.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class StateCollector(
    private val controller: CardRecordingController,
    private val lastPersistedSegment: Ref.ObjectRef<CardRecordingSegment>,
    private val viewModel: ViewModelHolder2
) : FlowCollector3<CardRecordingState> {
    override suspend fun emit(value: CardRecordingState) {
        handleState(value)
    }

    private suspend fun handleState(state: CardRecordingState) {
        withContext(IoDispatcher.instance) {
            controller.voiceInputManager.stateStore.save(state)
        }
        controller.recordingActive.value = state.phase != CardPhase.Idle
        controller.recordingPhase.value = state.phase
        // A disconnected or idle state closes its segment; otherwise an op lease is created only
        // when none exists and one loads.
        if (!state.connected || state.phase == CardPhase.Idle) {
            controller.closeSegment(state.segment)
        } else if (controller.opLease == null) {
            val opSession = controller.cardRepository.recordingOp(state.identity.address).load()
            if (opSession != null) {
                controller.opLease = CardRecordingController.RecordingOpLease(state.segment, opSession)
            }
        }
        val segment = state.segment
        // Comparing with the last synced segment prevents syncing the same segment again on
        // repeated emissions.
        if (state.phase != CardPhase.Idle && segment.filePath != null && segment.fileName != null && lastPersistedSegment.element != segment) {
            lastPersistedSegment.element = segment
            controller.entrySyncer.syncEntry(segment, null, SegmentSyncCallback(controller, segment))
        }
        if (!state.needsOnlineRecovery || !state.connected || state.phase != CardPhase.Recording) {
            return
        }
        // Re-reads the view model's latest state so recovery starts only if it still qualifies and
        // holds an Offline segment.
        val current = viewModel.repository.flow.value
        val segment2 = current.segment
        if (!current.needsOnlineRecovery || !current.connected || current.phase != CardPhase.Recording || segment2.type != CardType.Offline) {
            return
        }
        // Start recovery of an offline segment at most once per stream
        val streamId = segment2.id
        val lifecycleJob = controller.recoveryJob
        if ((lifecycleJob != null && lifecycleJob.isActive) || controller.recoveredStreamId == streamId) {
            return
        }
        val device = controller.findDevice(segment2.connectionId, segment2.card.address) ?: return
        val recoveryTarget = controller.deviceManager.recoveryTargetFor(device.mac) ?: return
        // The stream id is recorded before launching, so later emissions for the same stream
        // return at the check above even after the job ends.
        controller.recoveredStreamId = streamId
        controller.recoveryJob = controller.scope.launch {
            recoverStream(controller, segment2, recoveryTarget, viewModel, device)
        }
    }
}
