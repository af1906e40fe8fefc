/*
 * Saves each finished recording path once, then leaves for the saved note's screen. Each value
 * from the session's path flow goes through emit to collectPath, which claims the path under a
 * lock on the session. It then saves the recording, waits on IO for recording to finish and clears
 * the pending path. Last, on Main, it opens the detail or playback screen. The claim is released
 * if the work stops before the IO step, so a later emission of that path can retry.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import android.content.Intent
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import unnamed.ConfigManager
import unnamed.DebugLog
import unnamed.ToastHelper as ToastUtils

internal class AudioPathCollector(
    private val activity: AddAudioNoteActivity
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        collectPath(value)
    }

    suspend fun collectPath(path: String?) {
        // Null or empty paths and a missing session end the call before anything is claimed.
        if (path.isNullOrEmpty()) return
        val service = activity.recordingSession ?: return
        // Claim the path so it is only saved once
        val claimed = synchronized(service) {
            // The claim succeeds only while the path still equals the session's current path and
            // is unconsumed. A repeated emission of the same value finds pathConsumed true and
            // stops.
            if (service.pathState.value == path && !service.pathConsumed) {
                service.pathConsumed = true
                true
            } else {
                false
            }
        }
        if (!claimed) return
        var saved = false
        DebugLog.logMessage("audioRecordService path $path", "OnPrireLia")
        try {
            DebugLog.logMessage("=========================>", "OnPrireLia")
            val result = DebugLog.measureTime("calc cost time") {
                // A non-empty pending path selects saveRecording with both paths; otherwise the
                // path is saved as a ring recording.
                val pendingPath = service.pendingPath?.path.orEmpty()
                if (pendingPath.isNotEmpty()) {
                    activity.saveRecording(path, pendingPath)
                } else {
                    activity.saveRingRecording(path)
                }
            } ?: run {
                ToastUtils.showCustomToast(activity, "Recording save failed. Tap the notification to retry.")
                return
            }

            withContext(Dispatchers.IO) {
                try {
                    activity.awaitRecordingFinished()
                } finally {
                    service.clearPendingPath(path)
                    saved = true
                }
            }

            withContext(Dispatchers.Main) {
                openSavedNote(result)
            }
        } finally {
            if (!saved) {
                synchronized(service) { service.pathConsumed = false }
            }
        }
    }

    private fun openSavedNote(result: AddAudioNoteActivity.SavedRecording) {
        // The recording is already saved here; only navigation is skipped for a closing activity.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val noteId = result.noteId
        if (result.openDetail) {
            // Coming from note detail, finishing alone returns there, so no new detail screen is
            // started.
            if (activity.fromNoteDetail) {
                activity.finishAndTransition()
            } else {
                val intent = Intent(activity, NoteDetailComposeActivity::class.java).apply {
                    putExtra("id", noteId)
                }
                activity.startActivity(intent)
                activity.finishAndTransition()
            }
        } else {
            val durationSeconds = result.durationSeconds
            // A null duration disables auto transcription, which also sets the exceeded flag to
            // true.
            val autoTranscribe = durationSeconds != null && ConfigManager.getInstance(activity)
                .transcriptionLimit()
                .allows(durationSeconds)
            val intent = Intent(activity, AudioPlayActivity::class.java).apply {
                putExtra("noteId", noteId)
                putExtra("memoId", result.memoId)
                putExtra("autoTrans", autoTranscribe)
                putExtra("autoTranscriptionLimitExceeded", !autoTranscribe)
                putExtra("fromNoteDetail", activity.fromNoteDetail)
            }
            activity.startActivity(intent)
            activity.finishAndTransition()
        }
    }
}
