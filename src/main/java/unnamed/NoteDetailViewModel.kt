package unnamed

import android.app.Application
import android.net.Uri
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

    /** The note's share sheet (the page's top bar shares through it: `shareService`). */
    val shareService = ShareActionSheetState(noteRepository)

    /** Each change to the stored notes; the screen reloads its note on it. */
    val detailState = noteRepository.updates

    suspend fun requestNoteById() {
        noteState.value = noteRepository.getNote(noteId, true)
    }

    /** Adds the picked or taken images to the note. */
    suspend fun insertImages(uris: List<Uri>) {
        noteRepository.saveNoteContent(noteId, "", uris)
    }
}
