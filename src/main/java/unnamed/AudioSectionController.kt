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
import kotlin.coroutines.CoroutineContext

abstract class AudioSectionController(
    val audioId: String,
    val appContext: Context,
    val noteRepository: NoteRepository,
    val contactRepository: ContactRepository
) : CoroutineScope {

    var sentenceJson: String? = null
    var sentenceText: String? = null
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

    lateinit var translateProcessor: TranslateProcessor
        private set

    init {
        // One processor per audio id, shared through the global cache.
        val processor = translateProcessors.getOrPut(audioId) { TranslateProcessor(appContext) }
        // The processor is shared per audio id, so this assignment replaces any callback set by an
        // earlier controller for the same audio; only the latest controller is refreshed on
        // updates.
        processor.onUpdate = { refreshDisplay() }
        translateProcessor = processor
    }

    val shareActionSheetState = ShareActionSheetState(noteRepository)
    val shareImageSheetState = ShareImageSheetState(appContext)
    val searchRequestState = SearchRequestState()
    val attachmentState = AttachmentState()
    val transcriptBuffer = TranscriptBuffer()
    val contactEditorState = ContactEditorState()
    val dialogState = DialogState()
    val imageViewerState = ImageViewerState()
    val markerEditorState = MarkerEditorState()
    val exportState = ExportState()
    val playbackMenuState = PlaybackMenuState()
    private val waveformState = WaveformState()

    val audioRecord = MutableStateFlow<AudioRecord?>(null)
    val isLoading = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    val titleInput = MutableStateFlow("")
    val summaryInput = MutableStateFlow("")
    val noteInput = MutableStateFlow("")
    val translationInput = MutableStateFlow("")
    val isEditing = MutableStateFlow(false)
    val statusMessage = mutableStateOf("")
    val sectionItems = SnapshotStateList<SectionItem>()
    val playbackPosition = mutableStateOf(0L)
    val markers = SnapshotStateList<AudioMarker>()
    val markerRevision = mutableStateOf(0L)
    val speakers = SnapshotStateList<ContactRecord>()
    val contactOptions = SnapshotStateList<ContactRecord>()
    val speakerMap = SnapshotStateMap<String, String>()
    val modifiers = SnapshotStateMap<Long, String>()
    val selectedMarker = mutableStateOf<AudioMarker?>(null)
    val isSearchVisible = mutableStateOf(false)
    val currentSentence = mutableStateOf<SectionItem.Sentence?>(null)
    val lastSeekTime = mutableStateOf(0L)
    val editingSentence = mutableStateOf<SectionItem.Sentence?>(null)
    val searchQuery = mutableStateOf("")
    val searchMatches = SnapshotStateList<Pair<SectionItem.Sentence, Int>>()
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

    abstract suspend fun saveSummaryText(text: String)

    abstract suspend fun confirmTranslation(request: TranslateRequest, host: ActivityHost): Boolean

    open suspend fun onSummaryPromptSelected(promptId: String) {
    }

    abstract suspend fun loadContent()

    abstract suspend fun persistMarkerText(markerText: String)

    abstract suspend fun saveTitle(title: String)

    abstract suspend fun saveSpeakerMap(json: String)

    abstract suspend fun requestSummary(text: String, promptId: String, language: String)

    abstract suspend fun deleteImages(imageIds: List<String>)

    abstract fun getImages(): List<UploadedImage>

    abstract fun getDisplayText(): String

    open fun canEditMarkers(): Boolean {
        return false
    }

    fun sentenceAt(timeMs: Long): SectionItem.Sentence? {
        return findSentenceAt(timeMs, sectionItems.toList(), true)
    }

    suspend fun saveMarkers() {
        // Markers are written in the stored markerFormat.
        persistMarkerText(encodeMarkers(markers.toList(), markerFormat))
    }

    /**
     * Writes only the edited sentences. Each edit in modifiers is matched to its sentence by start
     * time in ms. Edits with no matching sentence, or whose source has the other format, are
     * dropped. When sentenceJson is non-empty it always wins and sentenceText is ignored. When
     * both are null or empty, nothing is saved.
     */
    suspend fun saveSentenceEdits() {
        val sentencesByStart = sectionItems.toList()
            .filterIsInstance<SectionItem.Sentence>()
            .associateBy { it.item.start }
        val json = sentenceJson
        if (!json.isNullOrEmpty()) {
            val segments = ArrayList<JsonSentenceSource>()
            for (entry in modifiers.entries) {
                val source = sentencesByStart[entry.key]?.item?.source
                val updated = if (source is JsonSentenceSource) source.copy(entry.value) else null
                if (updated != null) {
                    segments.add(updated)
                }
            }
            saveSentenceJson(JsonHelper.gson.toJson(segments))
            return
        }
        val text = sentenceText
        if (!text.isNullOrEmpty()) {
            val lines = ArrayList<TextSentenceSource>()
            for (entry in modifiers.entries) {
                val source = sentencesByStart[entry.key]?.item?.source
                val updated = if (source is TextSentenceSource) source.copy(entry.value ?: "") else null
                if (updated != null) {
                    lines.add(updated)
                }
            }
            val builder = StringBuilder()
            for (line in lines) {
                // One line per edit, for example key "12" and text "hello" give "12 hello\n".
                builder.append("${line.originalKey} ${line.text}\n")
            }
            saveSentenceText(builder.toString())
        }
    }

    /**
     * By default this re-seeks to the current player position. markSeek stamps the wall-clock time
     * of the seek.
     */
    fun seekTo(timeMs: Long = player.progress.value.first, markSeek: Boolean = false) {
        player.seekTo(timeMs)
        currentSentence.value = sentenceAt(timeMs)
        if (markSeek) {
            lastSeekTime.value = System.currentTimeMillis()
        }
    }

    /**
     * Tracing is best effort: any tracing failure except cancellation is swallowed so it can never
     * stop the list from being rebuilt.
     */
    fun refreshSectionItems() {
        val items = sectionItems
        var span: PerfTrace.Span? = null
        try {
            if (PerfTrace.isEnabled()) {
                span = PerfTrace.begin("audio_detail", "marker_refresh", emptyMap())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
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
        // Clear and refill the same snapshot list so observers keep one list instance.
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

    fun translate(request: TranslateRequest) {
        val processor = translateProcessor
        processor.launchTask { processor.process(request) }
    }

    /**
     * Keeps the selection within 0..size-1, or null when there are no matches. For example, 3
     * matches and index 5 become 2, and index -1 becomes 0.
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

    /**
     * Returns the requested count and the count actually attached. Images with no marker position,
     * or whose upload fails, are skipped rather than failing the whole import.
     */
    suspend fun importImages(images: List<PhotoInfo>): ImageImportResult {
        if (images.isEmpty()) {
            return imageImportResult(0, 0)
        }
        val record = audioRecord.value ?: return imageImportResult(images.size, 0)
        val duration = durationMs ?: return imageImportResult(images.size, 0)
        val imported = ArrayList<ImageMarker>()
        for (image in images) {
            // The controller's recordedDate takes precedence over the record's own timestamp.
            val recordStart = recordedDate?.time ?: record.recordedAt?.time
            val position = markerPositionFor(recordStart, duration, image.takenAt) ?: continue
            val uploaded = try {
                noteRepository.uploadImages(record.id, "", listOf(image.path))?.firstOrNull()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (uploaded != null) {
                imported.add(ImageMarker(position, uploaded.id))
            }
        }
        if (imported.isEmpty()) {
            return imageImportResult(images.size, 0)
        }
        // The marker list is read on the main thread, where the snapshot state is mutated.
        val currentMarkers = runOnMain { markers.toList() }
        val merged = mergeImageMarkers(currentMarkers, imported)
        // Uploaded images are removed again when the markers cannot be saved.
        try {
            persistMarkerText(encodeMarkers(merged, markerFormat))
        } catch (e: CancellationException) {
            noteRepository.deleteUploadedImages(record.id, imported.map { it.imageId })
            throw e
        } catch (e: Exception) {
            noteRepository.deleteUploadedImages(record.id, imported.map { it.imageId })
            return imageImportResult(images.size, 0)
        }
        refreshDisplay()
        return imageImportResult(images.size, imported.size)
    }

    /**
     * The marker is removed and saved before its images are deleted. If saving throws, the images
     * are left in place. A marker without images returns early without a display refresh.
     */
    suspend fun removeMarker(marker: AudioMarker) {
        markers.remove(marker)
        saveMarkers()
        val imageIds = (marker.imageIds ?: emptyList()).takeIf { it.isNotEmpty() } ?: return
        deleteImages(imageIds)
        refreshDisplay()
    }

    /**
     * Keeps the existing options in their current order, using the latest data for each contact.
     * Contacts no longer returned are dropped, and new contacts are appended in repository order.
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
            // distinctBy keeps the first occurrence, so kept contacts hold their position ahead of
            // the full list.
            val merged = (kept + contacts).distinctBy { it.id }
            runOnMain {
                contactOptions.clear()
                contactOptions.addAll(merged)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes go through the serial runner so two rebuilds of sectionItems never interleave.
     */
    suspend fun refreshDisplay() {
        taskQueue.run { refreshSectionItems() }
    }

    /**
     * Each match is stored with its start offset in the sentence's display text, so offsets refer
     * to the edited text when an edit exists. A null pattern clears all matches.
     */
    fun updateSearchMatches() {
        val pattern = buildSearchPattern(searchQuery.value)
        val matches = searchMatches
        if (pattern == null) {
            matches.clear()
            return
        }
        val sentences = sectionItems.toList().filterIsInstance<SectionItem.Sentence>()
        val found = ArrayList<Pair<SectionItem.Sentence, Int>>()
        for (sentence in sentences) {
            found.addAll(findMatches(displayTextOf(sentence), pattern).map { Pair(sentence, it.start) })
        }
        matches.clear()
        matches.addAll(found)
    }

    fun buildCopyText(context: Context): String {
        val includeSpeakers = showSpeakers.value
        val includeTimestamps = showTimestamps.value
        val includeSummary = showSummary.value
        val includeTranslation = showTranslation.value
        val translations = translateProcessor.translations
        return getSectionCopyText(
            includeSpeakers,
            includeTimestamps,
            includeSummary,
            includeTranslation,
            modifiers,
            translations,
            sectionItems
        ) { speakerDisplay(context, it) }
    }

    /**
     * Returns null when nothing is selected or the index falls outside the current matches.
     */
    fun getSelectedMatch(): Pair<SectionItem.Sentence, Int>? {
        val selectedIndex = selectedMatchIndex.value
        if (selectedIndex != null) {
            val matches = searchMatches
            if (!matches.isEmpty() && selectedIndex != -1 && selectedIndex <= matches.size - 1) {
                return matches[selectedIndex]
            }
        }
        return null
    }

    /**
     * Edits are keyed by the sentence start time in ms and override the original text.
     */
    fun displayTextOf(sentence: SectionItem.Sentence): String {
        return modifiers[sentence.item.start] ?: sentence.item.text
    }

    fun speakerDisplay(context: Context, index: Int): Pair<ContactRecord, String> {
        return getSpeakerDisplay(context, index, speakerMap, speakers)
    }

    /**
     * The image id is stripped from every marker. An image-type marker left with no images is
     * dropped, while other marker types are kept with the reduced list. The markers are persisted
     * before the image itself is deleted.
     */
    suspend fun removeImage(image: NoteAttachment.Image) {
        val id = image.id
        val images = attachmentState.images
        images.value = images.value.filter { it.id != id }
        val updated = ArrayList<AudioMarker>()
        val iterator = markers.listIterator()
        while (iterator.hasNext()) {
            var marker: AudioMarker? = iterator.next()
            val imageIds = marker!!.imageIds ?: emptyList()
            if (imageIds.contains(id)) {
                val remaining = (marker.imageIds ?: emptyList()).filter { it != id }
                marker = if (marker.type == AudioMarkerType.Image.type && remaining.isEmpty()) {
                    null
                } else {
                    marker.copy(imageIds = remaining)
                }
            }
            if (marker != null) {
                updated.add(marker)
            }
        }
        persistMarkerText(encodeMarkers(updated, markerFormat))
        deleteImages(listOf(id))
        refreshDisplay()
    }

    /**
     * Speakers are keyed by their index as a string, and a null contact id clears the assignment.
     * The whole map is saved on every call.
     */
    suspend fun setSpeaker(index: Int, contactId: String?) {
        val key = index.toString()
        val previous = speakerMap[key]
        if (contactId != null) {
            speakerMap[key] = contactId
        } else {
            speakerMap.remove(key)
        }
        saveSpeakerMap(JsonHelper.gson.toJson(speakerMap))
        // A contact is marked used only when it is newly assigned, not when the same contact is
        // set again.
        if (contactId == null || previous == contactId) {
            return
        }
        contactRepository.markContactUsed(contactId, true)
    }

    data class AudioContentSnapshot(
        val markers: List<AudioMarker>,
        val sentenceItems: List<SectionItem>,
        val speakerMap: Map<String, String>,
        val modifiers: Map<Long, String>,
        val summaryPromptId: String?,
        val translation: TranslationState
    )
}
