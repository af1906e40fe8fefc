package unnamed

import android.app.Application
import com.lorleto.prirelia.R
import androidx.compose.runtime.mutableStateOf

/**
 * View model of the note link detail page.
 */
class NoteLinkDetailViewModel(
  application: Application,
  private val repository: NoteRepository2,
  private val sessionManager: ContactRepository,
  private val linkRepository: TranscriptionUpdater,
  private val linkDataSource: LinkDaoBase,
) : ApplicationViewModel(application) {

  private val application: Application = application

  /**
   * Set by validateAndLoadLink; loadLinkContent reads linkId and throws if it runs earlier.
   */
  private lateinit var linkId: String
  private lateinit var noteId: String

  private var linkJob: PlayerController? = null

  private val linkCache = LoadingState<String, UnifiedLink>()

  @Volatile
  var linkModel: LinkDetailViewModel? = null
  private val transcriptionReady = mutableStateOf(false)
  private val actionBus = RequestRunner()
  private val isSubmitting = mutableStateOf(false)
  private val noteFlow =
    repository.noteFlow
  private val scrollState = ListScrollState()
  private val isProcessing = mutableStateOf(false)
  private val progress = mutableStateOf(0f)
  val isTranscribed = mutableStateOf(false)
  private val linkAttachment = mutableStateOf<Article?>(null)

  private val selectedLanguage = mutableStateOf(
    LanguageOptions.defaultLanguage()
  )

  /**
   * Returns whether a transcription record exists for the current link
   */
  suspend fun isLinkAvailable(): Boolean {
    // Returns false when there is no link model or no current link, as well as when no record
    // exists.
    val viewModel = linkModel ?: return false
    val link = viewModel.linkFlow.value ?: return false

    val transcription = linkRepository.transcriptionStore.queryTranscription(link.getId())
    return transcription != null
  }

  /**
   * Fetch link preview
   */
  suspend fun fetchLinkPreview() {
    val viewModel = linkModel ?: return
    val currentLink = viewModel.linkFlow?.value ?: return
    linkAttachment.value =
      repository.fetchPreview(currentLink.getId(), "link")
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
    if (checkLink?.getType() == 1) {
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
      return repository.saveTranscriptionState(note, link)
    }

    return null
  }

  /**
   * Stores the navigation ids, updates the transcription ready state from the link's
   * fields and then runs the link loading block
   */
  suspend fun validateAndLoadLink(noteId: String, linkId: String) {
    this.noteId = noteId
    this.linkId = linkId

    val link = linkDataSource.selectById(linkId)

    // Missing links and type -26 links are never marked ready.
    if (link != null && link.getType() != -26) {
      val author = link.getAuthor()
      val isEmptyAuthor: Boolean = if (author == null || author.isBlank()) {
        true
      } else {
        false
      }
      val subtitle = link.getSubtitle()

      val isEmptySubtitle: Boolean =
        if (subtitle == null || subtitle.isBlank()) {
          true
        } else {
          false
        }
      val name = link.getName()
      val isEmptyName: Boolean = if (name == null || name.isBlank()) {
        true
      } else {
        false
      }

      // The path is only read when the name is present
      val isEmptyPath: Boolean = if (isEmptyName) {
        true
      } else {
        val path = link.getPath()
        path == null || path.isBlank()
      }

      val text = link.getText()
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
    SuspendUtils.awaitAndNotify(ValidateLinkBlock(noteId, linkId, this), ValidateLinkCallback(this))
  }

  /**
   * Check if transcription result exists
   */
  suspend fun hasTranscriptionResult(): Boolean {
    val viewModel = linkModel ?: return false
    return viewModel.checkTranscription()
  }

  /**
   * Runs the transcription of the current link and returns whether it succeeded
   */
  suspend fun runTranscription(): Boolean {
    val viewModel = linkModel ?: return false
    val note = viewModel.noteFlow.value ?: return false
    val link = viewModel.linkFlow.value ?: return false
    val languageCode = selectedLanguage.value.value

    isProcessing.value = true
    // The reset lets the failure check below tell whether this run reported any progress.
    progress.value = 0f

    // Use repository to start transcription, pass preview callback
    val success = repository.transcribe(
      note = note,
      link = link,
      languageCode = languageCode,
      speakerDiarization = true,
      previewCallback = TranscriptionCallback(this, 0)
    )

    // The link is reloaded whether or not transcription succeeded, which refreshes isTranscribed
    // for type 1 links.
    loadLinkContent()

    if (success) {
      isProcessing.value = false
    } else {
      // Delay showing error for 2 seconds
      delay(2000)
      // After the two second wait, the failure toast appears only if progress is still zero;
      // isProcessing is cleared in both cases.
      if (progress.value == 0f) {
        val msg = application.getString(R.string.link_item_transcription_failed)
        ToastUtils.showCustomToast(application, msg)
      }
      isProcessing.value = false
    }
    return success
  }
}
