/*
 * Calls the sheet state's share-click handler, then clears the selection on the next state.
 */
package unnamed

class SecondaryActionContinuation(
    private val state: ShareActionSheetState,
    private val next: ShareActionSheetState,
) {
    suspend fun run() {
        state.onShareClick()
        clearSelection(next)
    }
}
