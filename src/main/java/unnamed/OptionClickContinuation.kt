/*
 * Calls the sheet state's cancel-click handler, then clears the selection on the next state.
 */
package unnamed

class OptionClickContinuation(
    private val state: ShareActionSheetState,
    private val next: ShareActionSheetState,
) {
    suspend fun run() {
        state.onCancelClick()
        clearSelection(next)
    }
}
