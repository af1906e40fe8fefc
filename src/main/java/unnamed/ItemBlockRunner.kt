package unnamed

/**
 * Runs [block] for [item]; an exception is printed instead of being rethrown.
 */
suspend fun runItemBlock(block: suspend (NoteItem.ImageItem) -> Unit, item: NoteItem.ImageItem) {
    // Any Exception from block stops here. Errors still propagate to the caller.
    try {
        block(item)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
