/*
 * Merges a memos DAO query with the repository flow into a not-synced stream. Status checking, the
 * wait between rounds and the oldest-timestamp lookup are wrapped as separate helpers and handed
 * to TranscriptionPollingCoroutine. That loop runs in a fresh coroutine scope, so run returns only
 * after it and its children finish.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Runs the transcription polling loop for a single note.
 */
private class CheckTranscriptionSuspendLambda(
    private val repository: NoteRepository,
    private val noteId: String,
    private val delaySeconds: Int,
) {

    suspend fun run() {
        val notSyncedMemosFlow =
            repository.database.memosDao()
                .query("note", "memo", "transcription")
                .toMergedFlow(repository.flow)

        val isCompleted = PollTranscriptionStatus(repository, noteId)
        // The value is passed in seconds; DelaySeconds converts it to milliseconds.
        val delayDuration = DelaySeconds(delaySeconds)
        val getOldestMemoDate = OldestTimestampFinder(repository, noteId)

        val pollingLoopLambda = TranscriptionPollingCoroutine(
            isCompleted = isCompleted,
            delayDuration = delayDuration,
            getOldestMemoDate = getOldestMemoDate,
            notSyncedIdsFlow = notSyncedMemosFlow,
        )

        coroutineScope {
            pollingLoopLambda.run(this)
        }
    }
}
