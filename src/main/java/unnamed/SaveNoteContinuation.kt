/*
 * Clears the selection on the given sheet state and does nothing else.
 */
package unnamed

class SaveNoteContinuation(private val state: ShareActionSheetState) {
    suspend fun save() {
        clearSelection(state)
    }
}
