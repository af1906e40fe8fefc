/*
 * Stops the activity's recording session if one exists; otherwise invocation does nothing.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class StopServiceAction(private val activity: AddAudioNoteActivity) {

    suspend operator fun invoke() {
        val session = activity.recordingSession
        session?.stopRecording()
    }
}
