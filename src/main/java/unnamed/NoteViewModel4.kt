package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
// The like editor's item: a like of the note (a row of the like table).
import unnamed.NoteImage as TodoItem

class NoteViewModel4(
    application: Application,
    val repository: NoteRepository2
) : BaseViewModel(application) {
    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(
        application,
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
    )

    var noteId: String? = null
    var itemId: String? = null

    val noteState = mutableStateOf<NoteRecord?>(null)
    val itemState = mutableStateOf<TodoItem?>(null)

    suspend fun loadSelectedItem() {
        // Without a note id neither state changes.
        val id = noteId ?: return
        val note = repository.getNote(id, true)
        noteState.value = note

        // noteState is already updated; without an item id itemState keeps its earlier value.
        val targetItemId = itemId ?: return
        val items = note?.getAttachmentsWithLikes()?.filterIsInstance<TodoItem>() // List<TodoItem>
        val target = items?.find { it.messageId == targetItemId }
        // Null when the note or item is missing, clearing any earlier selection.
        itemState.value = target
    }
}
