/*
 * Each invocation passes the held activity to AddAudioNoteActivity.forwardRecordingSession.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class DiscardRecordingRef(private val activity: AddAudioNoteActivity) {
    operator fun invoke() {
        AddAudioNoteActivity.forwardRecordingSession(activity)
    }
}
