/*
 * Calls the sheet state's open-click handler, then clears the selection on the next state.
 */
package unnamed

class QuaternaryActionContinuation(
    private val state: ShareActionSheetState,
    private val next: ShareActionSheetState,
) {
    suspend fun run() {
        state.onOpenClick()
        clearSelection(next)
    }
}
