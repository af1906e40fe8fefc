/*
 * Holds the notes with their folders that match a query as observable state, starting from an
 * empty list.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultViewModel(
    application: Application,
    val repository: NoteRepository2
): BaseViewModel(application) {

    val resultState = MutableFlowFactory.create(emptyList<NoteWithFolder>())

    suspend fun loadResult(query: String) {
        // The fetch runs on the IO dispatcher, and the state is assigned only after it returns.
        resultState.value = withContext(Dispatchers.IO) {
            repository.fetchNotesWithFolders(query)
        }
    }
}
