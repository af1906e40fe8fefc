package unnamed

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class UriImporter {

    val events = MutableSharedFlow<Any?>()

    val isLoading = mutableStateOf(false)

    val items: SnapshotStateList<NoteItem.ImageItem> = mutableStateListOf()

    /**
     * Replaces the current items with the given images, as importUris does.
     */
    fun replaceItems(uris: List<Uri>) {
        val newItems = uris.map { NoteItem.ImageItem(id = IdGenerator2.newId(), uri = it) }
        items.clear()
        items.addAll(newItems)
    }

    // Shows the given images, then waits for the next result emitted on events.
    suspend fun importUris(uris: List<Uri>): ImportEvent? {
        val newItems = uris.map { NoteItem.ImageItem(id = IdGenerator2.newId(), uri = it) }

        items.clear()
        items.addAll(newItems)

        isLoading.value = true
        // Suspends until the next emission. The flow has no replay, so only events emitted after
        // this subscribes can end the wait.
        val result = try { events.first() } finally { isLoading.value = false }

        // The sheet's choice (EmitEffect), or null when it closes with none.
        return result as ImportEvent?
    }
}
