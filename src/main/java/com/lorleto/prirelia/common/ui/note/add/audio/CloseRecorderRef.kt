/*
 * Callable wrapper passing its stored activity to forwardRecordingSession when invoked.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class CloseRecorderRef(private val activity: AddAudioNoteActivity) {
    operator fun invoke() {
        AddAudioNoteActivity.forwardRecordingSession(activity)
    }
}
