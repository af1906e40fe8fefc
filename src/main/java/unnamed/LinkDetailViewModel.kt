package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import java.io.File

/**
 * The link detail page's model of one link of a note (the first commit lacks it; written from its
 * callers, NoteLinkDetailActivity and NoteLinkDetailViewModel): the note and the link as loaded,
 * the local file of the link's audio that the page's player plays, and the position the player
 * resumes at, kept on the link (its play position, in seconds).
 */
class LinkDetailViewModel(
    private val context: Context,
    private val repository: NoteRepository2,
    private val linkDao: LinkDaoBase,
    private val noteId: String,
    private val linkId: String,
) {
    /** Set once the player's source and resume point are given; the page then reports the position. */
    val loadingState = mutableStateOf(false)
    val noteFlow = mutableStateOf<NoteRecord?>(null)
    val linkFlow = mutableStateOf<Article?>(null)

    /** The local file of the link's audio that the player takes; empty while the link has none. */
    val canEditMarkers = mutableStateOf("")

    /** Where playback resumes, in seconds: the link's kept play position, or null. */
    val runTranslateAction: Double? get() = linkFlow.value?.playPosition

    /** Reads the note (with its attachments) and the link again, and the link's audio file. */
    suspend fun load() {
        noteFlow.value = repository.getNote(noteId, true)
        val link = linkDao.selectById(linkId) ?: return
        linkFlow.value = link
        canEditMarkers.value = link.getLocalFilePath(context)?.takeIf { File(it).exists() }.orEmpty()
    }

    /** Keeps the player's position (seconds) on the link, where the next opening resumes. */
    suspend fun updateDuration(seconds: Double) {
        val note = noteFlow.value ?: return
        val link = linkFlow.value ?: return
        link.playPosition = seconds
        repository.updateNoteLink(note, link, false)
    }

    /** Whether the link holds a transcription (its sentences). */
    suspend fun checkTranscription(): Boolean = !linkFlow.value?.sentences.isNullOrEmpty()
}

/**
 * The link detail's loading body (NoteLinkDetailViewModel.validateAndLoadLink): the note and its
 * link, loaded into a new [LinkDetailViewModel]; null when either is missing.
 */
class ValidateLinkBlock(
    private val noteId: String,
    private val linkId: String,
    private val viewModel: NoteLinkDetailViewModel,
) : suspend () -> LinkDetailViewModel? {
    override suspend fun invoke(): LinkDetailViewModel? {
        val model = LinkDetailViewModel(viewModel.getApplication(), viewModel.repository, viewModel.linkDataSource, noteId, linkId)
        model.load()
        if (model.noteFlow.value == null || model.linkFlow.value == null) return null
        return model
    }
}

/** Takes the loaded link model (null first, then the result) and gives the page its player. */
class ValidateLinkCallback(private val viewModel: NoteLinkDetailViewModel) : (LinkDetailViewModel?) -> Unit {
    override fun invoke(model: LinkDetailViewModel?) {
        viewModel.linkModel = model
        if (model != null && viewModel.linkJob == null) viewModel.linkJob = AudioPlayerState()
    }
}
