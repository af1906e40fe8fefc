package unnamed

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The note detail screen's view model in the form NoteDetailComposeActivity calls it (the first
 * commit lacks it here; `common/ui/note/detail/NoteDetailViewModel` is another version, on ten
 * repositories, whose members the activity does not call): the note it shows, what the search
 * opened it with, and adding media to the note. Its ask half (`askViewModel`, the ask part's
 * AskViewModel2, that is AskChatViewModel) waits: the members the activity calls on it
 * (applySession, loadLatestSession, isEligibleToAsk, loadState, ...) stand in no form.
 */
class NoteDetailViewModel(
    application: Application,
    val noteRepository: NoteRepository2,
) : ApplicationViewModel(application) {
    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(
        application,
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository(),
    )

    lateinit var noteId: String
    var searchKeyword: String? = null
    var searchSource: String? = null
    var searchRecordId: String? = null
    var isFocusSearchContent = false
    var chatId: String? = null
    lateinit var mediaSelector: MediaSelector

    val isSyncing = MutableStateFlow(false)
    val isAskContentPriority = MutableStateFlow(false)

    /** The note with its attachments, or null while it loads or when there is none. */
    val noteState = MutableStateFlow<NoteRecord?>(null)

    /** The note as the first commit's page (NoteDetailScreen) reads it, with its load state. */
    val note = mutableStateOf<NoteRecord?>(null)
    val loadState = mutableStateOf(NoteLoadState.Loading)

    /** Whether the page's title is being edited. */
    val isEditing = mutableStateOf(false)

    /** The note's share sheet (the page's top bar shares through it: `shareService`). */
    val shareService = ShareActionSheetState(noteRepository)

    /** Each change to the stored notes; the screen reloads its note on it. */
    val detailState = noteRepository.updates

    suspend fun requestNoteById() {
        val loaded = noteRepository.getNote(noteId, true)
        noteState.value = loaded
        note.value = loaded
        loadState.value = if (loaded == null) NoteLoadState.Failed else NoteLoadState.Loaded
    }

    /** The note's images, for the top bar's image action (shown only when there are some). */
    suspend fun loadAttachments(noteId: String): List<String> = noteRepository.getNote(noteId, false)?.images.orEmpty()

    /** The note under a new title (the page's title field, on Enter). */
    suspend fun saveTitle(title: String) {
        val current = noteRepository.getNote(noteId, false) ?: return
        current.title = title
        noteRepository.saveNote(current)
    }

    /** Adds the picked or taken images to the note. */
    suspend fun insertImages(uris: List<Uri>) {
        noteRepository.saveNoteContent(noteId, "", uris)
    }
}
