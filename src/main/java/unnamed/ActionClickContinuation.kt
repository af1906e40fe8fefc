/*
 * Calls the sheet state's save-click handler, then clears the selection on the next state.
 */
package unnamed

class ActionClickContinuation(
    private val state: ShareActionSheetState,
    private val next: ShareActionSheetState,
) {
    suspend fun run() {
        state.onSaveClick()
        clearSelection(next)
    }
}
