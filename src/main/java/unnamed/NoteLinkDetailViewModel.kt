package unnamed

import android.app.Application
import com.lorleto.prirelia.R
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.lazy.LazyListState

/**
 * View model of the note link detail page.
 */
class NoteLinkDetailViewModel(
  application: Application,
  val repository: NoteRepository2,
//w  private val sessionManager: ContactRepository,
//w  private val linkRepository: TranscriptionUpdater,
  val linkDataSource: LinkDaoBase,
) : ApplicationViewModel(application) {
  /** The app component's note store and its link DAO (the constructor the activity's default factory calls). */
  constructor(application: Application) : this(application, ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository())
  private constructor(application: Application, repository: NoteRepository2) : this(application, repository, repository.linkDao as LinkDaoBase)

  private val application: Application = application

  /**
   * Set by validateAndLoadLink; loadLinkContent reads linkId and throws if it runs earlier.
   */
  private lateinit var linkId: String
  private lateinit var noteId: String

  var linkJob: PlayerController? = null

//w  private val linkCache = LoadingState<String, UnifiedLink>()

  @Volatile
  var linkModel: LinkDetailViewModel? = null
  val transcriptionReady = mutableStateOf(false)
  val actionBus = RequestRunner()
  private val isSubmitting = mutableStateOf(false)
  val noteFlow =
    repository.noteChanges
  private val scrollState = LazyListState()
  private val isProcessing = mutableStateOf(false)
  private val progress = mutableStateOf(0f)
  val isTranscribed = mutableStateOf(false)
  private val linkAttachment = mutableStateOf<Article?>(null)

  val selectedLanguage = mutableStateOf(
    getDefaultLanguage()
  )

  /**
   * Returns whether a transcription record exists for the current link
   */
  suspend fun isLinkAvailable(): Boolean {
    // Returns false when there is no link model or no current link, as well as when no record
    // exists.
    val viewModel = linkModel ?: return false
    val link = viewModel.linkFlow.value ?: return false

    val transcription = repository.transcriptionDao.findLatestById(link.id)
    return transcription != null
  }

  /**
   * Fetch link preview
   */
  suspend fun fetchLinkPreview() {
    val viewModel = linkModel ?: return
    val currentLink = viewModel.linkFlow?.value ?: return
//w    linkAttachment.value =
//w      repository.fetchPreview(currentLink.getId(), "link")
  }

  /**
   * Load link content
   */
  suspend fun loadLinkContent() {
    val viewModel = linkModel ?: return

    val link = linkDataSource.selectById(linkId) ?: return

    viewModel.linkFlow.value = link

    // For links of type 1, refresh the transcription state
    val checkLink = linkModel?.linkFlow?.value
    // Only type 1 links refresh isTranscribed; other types keep the previous value.
    if (checkLink?.state == 1) {
      isTranscribed.value = isLinkAvailable()
    }
  }

  /**
   * Fetches the transcription state of the current note and link
   * when a transcription record exists for the link
   */
  suspend fun fetchTranscriptionState(): Boolean? {
    // Returns null when there is no model or no record, false when the note or link is missing,
    // and otherwise the repository result.
    val viewModel = linkModel ?: return null

    if (isLinkAvailable()) {
      val note = viewModel.noteFlow.value ?: return false
      val link = viewModel.linkFlow.value ?: return false
//w      return repository.saveTranscriptionState(note, link)
    }

    return null
  }

  /**
   * Stores the navigation ids, updates the transcription ready state from the link's
   * fields and then runs the link loading block
   */
  suspend fun validateAndLoadLink(noteId: String, linkId: String): Boolean {
    this.noteId = noteId
    this.linkId = linkId

    val link = linkDataSource.selectById(linkId)

    // Missing links and type -26 links are never marked ready.
    if (link != null && link.state != -26) {
      val author = link.author
      val isEmptyAuthor: Boolean = if (author == null || author.isBlank()) {
        true
      } else {
        false
      }
      val subtitle = link.subtitle

      val isEmptySubtitle: Boolean =
        if (subtitle == null || subtitle.isBlank()) {
          true
        } else {
          false
        }
      val name = link.name
      val isEmptyName: Boolean = if (name == null || name.isBlank()) {
        true
      } else {
        false
      }

      // The path is only read when the name is present
      val isEmptyPath: Boolean = if (isEmptyName) {
        true
      } else {
        val path = link.path
        path == null || path.isBlank()
      }

      val text = link.text
      val isEmptyText: Boolean = if (text == null || text.isBlank()) {
        true
      } else {
        false
      }

      // Ready only when author, subtitle and text are empty and name and path are not both present
      val isTest: Boolean = isEmptyAuthor && isEmptySubtitle && (isEmptyName || isEmptyPath) && isEmptyText
      transcriptionReady.value = isTest
    } else {
      transcriptionReady.value = false
    }

    // The ready state is already written when the loading block starts.
    return SuspendUtils.awaitAndNotify(ValidateLinkBlock(noteId, linkId, this), ValidateLinkCallback(this))
  }

  /**
   * Check if transcription result exists
   */
  suspend fun hasTranscriptionResult(): Boolean {
    val viewModel = linkModel ?: return false
    return viewModel.checkTranscription()
  }

//w  /**
//w   * Runs the transcription of the current link and returns whether it succeeded
//w   */
//w  suspend fun runTranscription(): Boolean {
//w    val viewModel = linkModel ?: return false
//w    val note = viewModel.noteFlow.value ?: return false
//w    val link = viewModel.linkFlow.value ?: return false
//w    val languageCode = selectedLanguage.value.value

//w    isProcessing.value = true
//w    // The reset lets the failure check below tell whether this run reported any progress.
//w    progress.value = 0f

//w    // Use repository to start transcription, pass preview callback
//w    val success = repository.transcribe(
//w      note = note,
//w      link = link,
//w      languageCode = languageCode,
//w      speakerDiarization = true,
//w      previewCallback = TranscriptionCallback(this, 0)
//w    )

//w    // The link is reloaded whether or not transcription succeeded, which refreshes isTranscribed
//w    // for type 1 links.
//w    loadLinkContent()

//w    if (success) {
//w      isProcessing.value = false
//w    } else {
//w      // Delay showing error for 2 seconds
//w      delay(2000)
//w      // After the two second wait, the failure toast appears only if progress is still zero;
//w      // isProcessing is cleared in both cases.
//w      if (progress.value == 0f) {
//w        val msg = application.getString(R.string.link_item_transcription_failed)
//w        ToastUtils.showCustomToast(application, msg)
//w      }
//w      isProcessing.value = false
//w    }
//w    return success
//w  }
}
