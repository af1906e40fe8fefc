/*
 * Copies the activity's locale text into the recording session, clearing its recording flag, or
 * into the view model title when no session exists.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import androidx.compose.runtime.MutableState

class SyncNoteText(
    private val state: MutableState<Boolean>,
    private val activity: AddAudioNoteActivity
) {
    suspend operator fun invoke() {
        // When the supplied state is true, nothing is synced.
        if (!state.value) {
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
        }
    }
}
