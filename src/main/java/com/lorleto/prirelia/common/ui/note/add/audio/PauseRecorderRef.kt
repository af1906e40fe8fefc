/*
 * Like the other recorder refs, invocation passes the held activity to forwardRecordingSession.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class PauseRecorderRef(private val activity: AddAudioNoteActivity) {
    operator fun invoke() {
        AddAudioNoteActivity.forwardRecordingSession(activity)
    }
}
