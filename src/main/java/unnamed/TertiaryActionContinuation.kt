/*
 * Calls the sheet state's copy-click handler, then clears the selection on the next state.
 */
package unnamed

class TertiaryActionContinuation(
    private val state: ShareActionSheetState,
    private val next: ShareActionSheetState,
) {
    suspend fun run() {
        state.onCopyClick()
        clearSelection(next)
    }
}
