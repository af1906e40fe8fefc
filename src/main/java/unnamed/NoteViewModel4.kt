package unnamed

import android.app.Application

class NoteViewModel4(
    application: Application,
    val repository: NoteRepository2
) : BaseViewModel(application) {

    var noteId: String? = null
    var itemId: String? = null

    val noteState = StateFactory2.create<NoteRecord?>(null)
    val itemState = StateFactory2.create<TodoItem?>(null)

    suspend fun loadSelectedItem() {
        // Without a note id neither state changes.
        val id = noteId ?: return
        val note = repository.getNote(id, true)
        noteState.value = note

        // noteState is already updated; without an item id itemState keeps its earlier value.
        val targetItemId = itemId ?: return
        val items = note?.getAttachmentsWithLikes() // List<TodoItem>
        val target = items?.find { it.getMessageId() == targetItemId }
        // Null when the note or item is missing, clearing any earlier selection.
        itemState.value = target
    }
}
