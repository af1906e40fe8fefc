/*
 * Runs DeleteCurrentRecording on the main dispatcher, then passes its result to onClearSelected in
 * the caller's context.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteCardFromUi(
    onClearSelected: ShowErrorToast,
    deleteTarget: CardRecordingController,
) {
    val result = withContext(Dispatchers.Main.immediate) {
        DeleteCurrentRecording(deleteTarget).run()
    }
    onClearSelected(result)
}
