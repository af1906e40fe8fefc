package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] for [item]; an exception is printed instead of being rethrown.
 */
suspend fun runItemBlock(block: suspend (NoteItem.ImageItem) -> Unit, item: NoteItem.ImageItem) {
    // Any Exception from block except cancellation stops here. Errors still propagate to the caller.
    try {
        block(item)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
