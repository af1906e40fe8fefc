/*
 * Holds Compose search state and pairs each submitted query with the next value emitted on
 * requests, keeping searching true while the caller waits.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class NoteStore {
    val query = mutableStateOf("")
    val hasQuery = mutableStateOf(false)
    val searching = mutableStateOf(false)

    val requests = MutableSharedFlow<String>()

    suspend fun submitQuery(newQuery: String?): String {
        // A null query clears hasQuery but still stores an empty string in query.
        hasQuery.value = newQuery != null
        query.value = newQuery.orEmpty()
        searching.value = true
        // Suspends until the next request is emitted.
        val result = try { requests.first() } finally { searching.value = false }
        return result
    }
}
