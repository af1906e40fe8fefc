/*
 * Pushes the activity's locale text into the recording session, or into the view model title when
 * no session exists, then turns recording off.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class ResetRecordingState(
    private val activity: AddAudioNoteActivity
) {
    suspend operator fun invoke() {
        val text = activity.localeState.value.value
        val session = activity.recordingSession
        if (session != null) {
            session.isRecordingState.value = false
            session.pendingText.value = text
            session.textHolder().update(text, false)
        } else {
            val vm = activity.getRecordingViewModel()
            vm.titleState.update(text, false)
        }
        // Reached on both branches, so recording is always switched off.
        val vm = activity.getRecordingViewModel()
        vm.setRecording(false)
    }
}
