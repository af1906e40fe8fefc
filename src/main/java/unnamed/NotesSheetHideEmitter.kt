/*
 * run pushes false into the navigator's sheet visibility flow.
 */
package unnamed

private class NotesSheetHideEmitter(private val navigator: Navigator) {
    suspend fun run() {
        navigator.sheetVisible.emit(false)
    }
}
