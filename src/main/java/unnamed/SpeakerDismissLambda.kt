/*
 * Reports a cancelled selection by emitting SelectionOutcome.Cancel through the callback's
 * apiClient.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SpeakerDismissLambda(
    private val sheetState: TaskCompletionCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.apiClient.emit(SelectionOutcome.Cancel)
    }
}
