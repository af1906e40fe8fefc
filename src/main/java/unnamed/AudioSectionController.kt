/*
 * Holds the state for an audio note's detail screen, where subclasses supply the player, loading
 * and storage while this class rebuilds the transcript list and runs search and contact merging.
 * Loaded raw fields such as sentenceJson, sentenceText, dates, duration and markers are turned
 * into sectionItems by refreshSectionItems. updateSearchMatches then scans those items, using
 * edited text from modifiers where present. searchMatches and selectedMatchIndex are kept apart,
 * so clampSelectedIndex has to be called after matches change. Coroutines launched on the
 * controller run in its MainScope.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date
import kotlin.Pair
import kotlin.coroutines.CoroutineContext

abstract class AudioSectionController(
    val audioId: String,
    val appContext: Context,
    val noteRepository: NoteRepository2,
    val contactRepository: ContactRepository
) : CoroutineScope {

    /**
     * These raw values are set by subclasses and are read, not written, here; sentenceJson,
     * sentenceText, recordedDate and durationMs all feed getSectionDisplayItems.
     */
    var sentenceJson: String? = null
    var sentenceText: String? = null
    /**
     * markerFormat is handed to encodeMarkers, so it decides how saveMarkers serialises the marker
     * list.
     */
    var markerFormat: String? = null
    var noteTitle: String? = null
    var summaryContent: String? = null
    var summaryPromptId: String? = null
    var playbackSpeed: Double? = null
    var durationMs: Long? = null
    var recordedDate: Date? = null
    var modifiedDate: Date? = null
    var audioPath: String? = null
    var languageCode: String? = null
    var targetLanguage: String? = null
    var errorMessage: String? = null

    val scope = MainScope()
    val taskQueue = SerialTaskRunner()

    val shareActionSheetState = ShareActionSheetState(noteRepository)
    val shareImageSheetState = ShareImageSheetState(appContext)
    val searchRequestState = SearchRequestState()
    val attachmentState = AttachmentState()
    val transcriptBuffer = TranscriptBuffer()
    val dialogState = DialogState()

    val audioRecord = MutableStateFlow<NoteRecord?>(null)
    val isLoading = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    val titleInput = MutableStateFlow("")
    val summaryInput = MutableStateFlow("")
    val noteInput = MutableStateFlow("")
    val translationInput = MutableStateFlow("")
    val isEditing = MutableStateFlow(false)
    val statusMessage = mutableStateOf("")
    /**
     * Every refreshSectionItems call rebuilds this list from scratch, so items added directly are
     * lost on the next refresh.
     */
    val sectionItems = SnapshotStateList<ChatListItem>()
    val playbackPosition = mutableStateOf(0L)
    val markers = SnapshotStateList<AudioMarker>()
    val markerRevision = mutableStateOf(0L)
    val speakers = SnapshotStateList<ContactRecord>()
    val contactOptions = SnapshotStateList<ContactRecord>()
    val speakerMap = SnapshotStateMap<String, String>()
    /**
     * Keyed by a sentence's start value; an entry replaces that sentence's text for display and
     * search.
     */
    val modifiers = SnapshotStateMap<Long, String>()
    val selectedMarker = mutableStateOf<AudioMarker?>(null)
    val isSearchVisible = mutableStateOf(false)
    val currentSentence = mutableStateOf<ChatListItem.SectionItem?>(null)
    val lastSeekTime = mutableStateOf(0L)
    val editingSentence = mutableStateOf<ChatListItem.SectionItem?>(null)
    val editorMode = mutableStateOf<FindReplaceMode?>(null)
    val searchQuery = mutableStateOf("")
    /**
     * Each pair holds a sentence and the start offset of one match inside its display text, so one
     * sentence can appear more than once.
     */
    val searchMatches = SnapshotStateList<Pair<ChatListItem.SectionItem, Int>>()
    val selectedMatchIndex = mutableStateOf<Int?>(null)
    val isSpeakerEditing = mutableStateOf(false)
    val showSpeakers = mutableStateOf(true)
    val showTimestamps = mutableStateOf(true)
    val showTranslation = mutableStateOf(true)
    val showSummary = mutableStateOf(true)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    abstract val player: PlayerController

    abstract suspend fun seekToFraction(fraction: Double)

    abstract suspend fun saveSentenceJson(json: String)

    abstract suspend fun saveSentenceText(text: String)

    open suspend fun onSummaryPromptSelected(promptId: String) {
    }

    abstract suspend fun loadContent()

    abstract suspend fun persistMarkerText(markerText: String)

    abstract suspend fun saveTitle(title: String)

    abstract suspend fun saveSpeakerMap(json: String)

    open fun canEditMarkers(): Boolean {
        return false
    }

    /**
     * The markers are copied before encoding, so the text passed to persistMarkerText matches the
     * list as it was at call time.
     */
    suspend fun saveMarkers() {
        persistMarkerText(encodeMarkers(markers.toList(), markerFormat))
    }

    /**
     * Tracing is best effort: every PerfTrace call sits in its own try that swallows failures but
     * rethrows CancellationException, and span stays null when tracing is off, so the later steps
     * are skipped.
     */
    fun refreshSectionItems() {
        val items = sectionItems
        var span: IncidentDiagnostics.Operation? = null
        try {
            if (PerfTrace.isEnabled()) {
                span = PerfTrace.begin("audio_detail", "marker_refresh", emptyMap())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
        // One snapshot serves both the traced marker_count and the build input, so the two always
        // agree.
        val markerList = markers.toList()
        try {
            if (PerfTrace.isEnabled() && span != null) {
                span.step("parse", mapOf("marker_count" to markerList.size))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
        val displayItems = getSectionDisplayItems(
            appContext,
            recordedDate,
            durationMs,
            sentenceJson,
            sentenceText,
            markerList
        )
        try {
            if (PerfTrace.isEnabled() && span != null) {
                span.step(
                    "commit",
                    mapOf("prepared_count" to displayItems.size, "before_count" to items.size)
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
        // Clearing and refilling happen back to back with no suspension in between, and
        // before_count is recorded before this point.
        items.clear()
        items.addAll(displayItems)
        try {
            if (PerfTrace.isEnabled() && span != null) {
                span.end("completed", mapOf("after_count" to items.size))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }

    /**
     * Only out-of-range values change, and an index already inside the range is left as it is. For
     * example, with 3 matches an index of 5 becomes 2 and an index of -1 becomes 0. With no
     * matches the index becomes null.
     */
    fun clampSelectedIndex(){
        val selectedIndex = selectedMatchIndex.value
        val matches = searchMatches
        when{
            matches.isEmpty() -> selectedMatchIndex.value =null

            selectedIndex == null ||  selectedIndex <0 ->selectedMatchIndex.value=0

            selectedIndex > matches.size -1  -> selectedMatchIndex.value = matches.size -1
        }
    }

    suspend fun refreshDisplay() {
        // The rebuild runs as a task on taskQueue instead of being called inline.
        taskQueue.run { refreshSectionItems() }
    }

    fun getSelectedMatch(): Pair<ChatListItem.SectionItem, Int>? {
        val selectedIndex = selectedMatchIndex.value
        if (selectedIndex != null) {
            val matches = searchMatches
            // Returns null when no index is selected, when the list is empty, when the index is -1
            // or when it lies past the end.
            if (!matches.isEmpty() && selectedIndex != -1 && selectedIndex <= matches.size - 1) {
                return matches[selectedIndex]
            }
        }
        return null
    }

    fun displayTextOf(sentence: ChatListItem.SectionItem): String {
        // For example, if modifiers maps 12000 to "edited", a sentence starting at 12000 shows
        // "edited" instead of its own text.
        return modifiers[sentence.item.start] ?: sentence.item.text
    }

    fun updateSearchMatches() {
        val pattern = buildSearchPattern(searchQuery.value)
        val matches = searchMatches
        // A null pattern leaves no matches at all, rather than keeping the previous ones.
        if (pattern == null) {
            matches.clear()
            return
        }
        // Only SectionItem entries are searched, and their text comes through displayTextOf, so
        // edited wording is what gets matched.
        val sentences = sectionItems.toList().filterIsInstance<ChatListItem.SectionItem>()
        val found = ArrayList<Pair<ChatListItem.SectionItem, Int>>()
        for (sentence in sentences) {
            found.addAll(findMatches(displayTextOf(sentence), pattern).map { Pair(sentence, it.start) })
        }
        // selectedMatchIndex is not adjusted here.
        matches.clear()
        matches.addAll(found)
    }

    /**
     * Existing options keep their order but are swapped for their latest records, ids gone from
     * the repository are dropped, and new contacts go at the end. For example, current [B, A] and
     * repository [A, C, B] give [B, A, C].
     */
    suspend fun refreshContactOptions() {
        try {
            val contacts = contactRepository.getContacts()
            val current = runOnMain { contactOptions.toList() }
            val currentIds = current.map { it.id }.toSet()
            val newContacts = contacts.filter { !currentIds.contains(it.id) }
            val contactsById = contacts.associateBy { it.id }
            val kept = ArrayList<ContactRecord>()
            for (contact in current) {
                val latest = contactsById[contact.id]
                if (latest != null) {
                    kept.add(latest)
                }
            }
            val merged = (kept + contacts).distinctBy { it.id }
            runOnMain {
                contactOptions.clear()
                contactOptions.addAll(merged)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * speakerMap and speakers are passed together, so the result depends on both staying
     * consistent.
     */
    fun speakerDisplay(context: Context, index: Int): Pair<ContactRecord?, String> {
        return getSpeakerDisplay(context, index, speakerMap, speakers)
    }

}
