/*
 * Runs one poll step for an audio transcription task and returns the phase it reached. It checks
 * for cancellation, returns DEFERRED while operationsEnabled returns true, and returns REPLACED if
 * requestThenCheck rejects the task. A note state that maps to a failure outcome goes to
 * handleTranscriptionTerminal. Otherwise a finished or failed status commits the result, completes
 * the task and returns COMPLETED or FAILED, and any other status is passed on as RESULT_PENDING.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

private suspend fun pollAudioTranscriptionCommit(
    context: CoroutineContext,
    operationsEnabled: () -> Boolean,
    loadTranscriptionNote: suspend (String) -> NoteRecord?,
    task: TranscriptionRecord,
    acquired: AudioProcessingStatus?,
    commitSuccessfulTranscriptionResult: suspend (NoteRecord, AudioAttachment, AudioProcessingStatus) -> Unit,
    commitFailedTranscriptionResult: suspend (NoteRecord) -> Unit,
    completeTranscriptionTask: suspend (TranscriptionRecord, NoteRecord, Boolean) -> Unit,
    loadTask: suspend (String) -> TranscriptionRecord,
    reportOutcome: (TranscriptionRecord, TranscriptionTaskOutcome) -> Unit,
    currentTime: () -> Long,
    finishTask: suspend (TranscriptionRecord, NoteRecord) -> Unit,
): TranscriptionPollPhase {
    context.ensureActive()

    if (operationsEnabled()) {
        return TranscriptionPollPhase.DEFERRED
    }

    if (!requestThenCheck(task, loadTask)) {
        return TranscriptionPollPhase.REPLACED
    }

    val note = loadTranscriptionNote(task.noteId)
    noteStateFailureOutcomeOrNull(task, note)?.let { outcome ->
        return handleTranscriptionTerminal(
            context,
            reportOutcome,
            task,
            currentTime,
            finishTask,
            note,
            outcome
        )
    }

    // Status 3 marks a finished transcription, -1 a failed one
    if (acquired != null && (acquired.status == 3 || acquired.status == -1)) {
        // Reached only when noteStateFailureOutcomeOrNull gave no outcome; a null note still
        // throws here.
        val note = requireNotNull(note)
        // Throws NoSuchElementException if no audio matches the task's sourceId.
        val audio = note.audioList.first { it.id == task.sourceId }
        // Cancellation is checked between commit steps so a cancelled poll stops before the next
        // write.
        context.ensureActive()
        val successful = acquired.status == 3
        if (successful) {
            commitSuccessfulTranscriptionResult(note, audio, acquired)
        } else {
            commitFailedTranscriptionResult(note)
        }
        context.ensureActive()
        completeTranscriptionTask(task, note, successful)
        context.ensureActive()
        return if (successful) TranscriptionPollPhase.COMPLETED else TranscriptionPollPhase.FAILED
    }

    return handleTranscriptionTerminal(
        context,
        reportOutcome,
        task,
        currentTime,
        finishTask,
        note,
        TranscriptionTaskOutcome.RESULT_PENDING
    )
}
