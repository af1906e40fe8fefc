package unnamed

/**
 * Suspends while emitting true to the navigator's sheet visibility flow.
 */
private class NotesActionCoroutine(private val navigator: Navigator) {
    suspend fun run() {
        navigator.sheetVisible.emit(true)
    }
}
