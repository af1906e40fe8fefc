/*
 * On the app dispatcher, a trashed note is passed to saveItems, while an untrashed note has its id
 * moved to trash with the flag true.
 */
package unnamed

import kotlinx.coroutines.withContext

class SearchListLoadCoroutine(
    val note: NoteRecord,
    val searchController: SearchViewModel
) {

    suspend fun invokeSuspend() {
        withContext(AppDispatchers.instance) {
            if (note.isTrashed) {
                searchController.saveItems(listOf(note))
            } else {
                searchController.moveToTrash(setOf(note.id), true)
            }
        }
    }
}
