package com.lorleto.prirelia.common.ui.note.add.audio

import android.net.Uri
import unnamed.AudioNoteSource
import unnamed.ComposeActivity

class AddAudioNoteActivity : ComposeActivity() {
    private suspend fun submitAudioCoroutine(
        audioNoteSource: AudioNoteSource,
        audioUris: List<Uri>,
        parentId: String,
    ) {
        // Recordings go through the current recording session and are skipped when there is none;
        // voice memos attach to parentId.
        when (audioNoteSource) {
            AudioNoteSource.Recording -> {
                recordingSession?.uploadRecording("", audioUris = audioUris)
            }
            AudioNoteSource.VoiceMemo -> {
                attachRecordingMemo(audioUris, parentId)
            }
        }
    }
}
