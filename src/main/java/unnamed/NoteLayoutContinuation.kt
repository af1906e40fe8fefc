/*
 * Asks the note layout state to load more items and suspends until loadMore returns.
 */
package unnamed

suspend fun NoteLayoutContinuation(owner: NoteLayoutState) {
    owner.loadMore()
}
