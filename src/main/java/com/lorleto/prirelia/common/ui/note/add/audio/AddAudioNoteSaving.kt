package com.lorleto.prirelia.common.ui.note.add.audio

import com.lorleto.prirelia.common.service.RecordingService
import kotlinx.coroutines.flow.first

// The audio note page's save (the first commit lacks these; written from AudioPathCollector's and
// launchRecord's calls).

/** How a recording is made: the phone's microphone, the ring or the card. */
enum class RecordMode { MIC, RING, CARD }

/**
 * Saves the session's finished recording at [path] ([pendingPath] is the same file while the page
 * has not saved it): onto the note the page was opened for, else as a new note.
 */
internal suspend fun AddAudioNoteActivity.saveRecording(path: String, pendingPath: String): AddAudioNoteActivity.SavedRecording? {
    val targetNoteId = noteId
    return if (targetNoteId.isNullOrEmpty()) saveNewRecording(path) else saveAppendedRecording(path, targetNoteId)
}

/** A recording with no pending path: saved as a new note (saveNewRecording saves a ring session's through it). */
internal suspend fun AddAudioNoteActivity.saveRingRecording(path: String): AddAudioNoteActivity.SavedRecording? =
    saveNewRecording(path)

/** Waits until the session's recording is finished (its file written). */
internal suspend fun AddAudioNoteActivity.awaitRecordingFinished() {
    recordingSession?.recordingState?.first { it == RecordingService.RecordingState.FINISHED }
}

/** The M4A the session's recorder writes (beside its PCM). */
internal val AddAudioNoteActivity.noteAudioPath: String?
    get() = recordingSession?.recorder?.pcmPath?.removeSuffix(".pcm")?.plus(".m4a")

internal fun AddAudioNoteActivity.showToast(resId: Int) = unnamed.ToastUtils.showToastResource(this, resId)

/** The longest recording transcribed by itself after saving (remote configuration, minutes; none when unset). */
class TranscriptionLimit(private val minutes: Int) {
    fun allows(seconds: Double): Boolean = minutes <= 0 || seconds <= minutes * 60.0
}

internal fun unnamed.ConfigManager.transcriptionLimit(): TranscriptionLimit =
    TranscriptionLimit(getIntLimit(unnamed.RemoteConfigKey.TRANSCRIPTION_FREE_MINUTES, 0))

/** The page's view model, under the name its recorder loops use. */
internal val AddAudioNoteActivity.recordingViewModel: unnamed.AddAudioViewModel get() = getRecordingViewModel()
