/*
 * When run, emits false to the navigator's sheet visibility flow.
 */
package unnamed

private class NotesSheetDismissEmitter(private val navigator: Navigator) {
    suspend fun run() {
        navigator.sheetVisible.emit(false)
    }
}
