package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The HTML card page's view model (the first commit lacks it; written from HtmlCardActivity's
 * call): a note's chat message, whose card the page shows, from the app component's note store.
 */
class HtmlCardViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: NoteRepository2 =
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()

    /** The chat message with this id, when it belongs to this note; else null. */
    suspend fun loadChatRecord(noteId: String, chatId: String): ChatMessage? =
        repository.loadChatMessages(listOf(chatId)).firstOrNull { it.noteId == noteId }
}
