/*
 * Suspendable callable that only delegates to syncLanguageOnClick with the held activity.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class ResumeRecordingCoroutine(private val activity: AddAudioNoteActivity) {
    suspend operator fun invoke() {
        AddAudioNoteActivity.syncLanguageOnClick(activity)
    }
}
