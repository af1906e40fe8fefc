/*
 * Starts the worker loop in a child coroutine, then runs the transcription flow in the calling
 * coroutine, so both run together.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.observeTranscriptionWorkers(
    transcriptionFlow: TranscriptionCheckCoroutine,
    workerLoop: CheckTranscriptionSuspendLambda
) {
    launch { workerLoop() }
    transcriptionFlow()
}
