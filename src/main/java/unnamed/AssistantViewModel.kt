package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The assistant page's view model (AssistantActivity): the page's state and its load of today's
 * drift notes (FetchTodayNotesContinuation is its coroutine body).
 */
class AssistantViewModel(application: Application) : AndroidViewModel(application) {
    private val component = (application as BaseApplication).generatedComponent() as AppComponent

    val pageState = AssistantPageState()

    /** Reads the notes the drift shows today (the drift page's own list, newest first) into the page. */
    suspend fun fetchTodayNotes() {
        val notes = NoteQueries.loadNotes(getApplication(), component.getChatRepository(), component.storageProvider.get())
        pageState.todayNotes.clear()
        pageState.todayNotes.addAll(notes)
    }
}

/** What the page's drift card shows: today's drift notes. */
class AssistantPageState {
    val todayNotes = androidx.compose.runtime.mutableStateListOf<NoteRecord>()
}
