package com.lorleto.prirelia.common.ui.note.add.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.AudioLevelState
import unnamed.AudioRecorder2
import unnamed.DebugLog
import unnamed.RecorderStatus

class AddAudioNoteActivity {
    private class AmplitudeCollector(
        private val activity: AddAudioNoteActivity,
    ) {
        suspend fun onAmplitude(amplitudeData: AudioLevelState) {
            // View-model values are written only on the main thread.
            withContext(Dispatchers.Main) {
                activity.recordingViewModel.audioLevel.value = amplitudeData
            }
        }
    }

    private class ProgressLoop(
        private val recorder: AudioRecorder2,
        private val activity: AddAudioNoteActivity,
    ) {
        suspend fun run() {
            // Duration, amplitude and whether recording is running, pushed to the UI together
            combine(recorder.durationMillis, recorder.amplitude, recorder.recordState) { durationMillis, amplitude, recordState ->
                Triple(durationMillis, amplitude, recordState == RecorderStatus.STARTED)
            }.collectLatest { values ->
                withContext(Dispatchers.Main) {
                    activity.recordingViewModel.recordProgress.value = values
                }
            }
        }
    }

    private class RecorderStateLoop(
        private val recorder: AudioRecorder2,
        private val activity: AddAudioNoteActivity,
    ) {
        suspend fun run() {
            // The first state is applied on its own, before collection starts.
            val initialState = recorder.recordState.first()
            DebugLog.logMessage("RingRecord page recorderStateFlow -> $initialState", "OnPrireLia")
            withContext(Dispatchers.Main) {
                updateRecorderState(recorder, activity, initialState)
            }
            recorder.recordState.collectLatest { state ->
                DebugLog.logMessage("RingRecord page recorderStateFlow -> $state", "OnPrireLia")
                withContext(Dispatchers.Main) {
                    updateRecorderState(recorder, activity, state)
                }
            }
        }

        companion object {
            /**
             * 更新录制状态
             */
            private fun updateRecorderState(
                recorder: AudioRecorder2,
                activity: AddAudioNoteActivity,
                state: RecorderStatus,
            ) {
                if (state == RecorderStatus.STOP) {
                    // A stop with stopMode 0 closes the page instead of publishing STOP, so
                    // observers of recorderState never see that stop; any other stop mode keeps
                    // the page open and publishes STOP like any other state.
                    if (recorder.stopMode == 0) {
                        activity.finishAndTransition()
                    } else {
                        activity.recordingViewModel.recorderState.value = state
                    }
                } else {
                    activity.recordingViewModel.recorderState.value = state
                }
            }
        }
    }
}
