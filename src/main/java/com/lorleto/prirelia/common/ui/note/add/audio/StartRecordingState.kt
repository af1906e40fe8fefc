/*
 * Suspendable callable that puts the activity's recording view model into recording mode via
 * setRecording(true).
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class StartRecordingState(private val activity: AddAudioNoteActivity) {
    suspend operator fun invoke() {
        AddAudioNoteActivity.currentInstance
        val vm = activity.getRecordingViewModel()
        vm.setRecording(true)
    }
}
