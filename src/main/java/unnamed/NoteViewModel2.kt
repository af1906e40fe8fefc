package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.data.db.NoteMetaData
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.sqlite.db.SimpleSQLiteQuery
import unnamed.NoteRecord as Memo

@OptIn(ExperimentalCoroutinesApi::class)
class NoteViewModel2(
    private val application: Application,
    val noteRepository: NoteRepository2,
    configManager: ConfigManager,
//w     val topicRepository: NoteRepository,
//w     userRepository: TranscriptionUpdater,
//w     val drawerStateSync: SyncManager
) : BaseViewModel(application) {

    var isLastPage: Boolean = false

    var isLoadingPublish: Boolean = false

    var publishHasMore: Boolean = false

    var isLoadingMore: Boolean = false

    val pendingSelection = MutableStateFlow<Any?>(null)

    init {
        MutableSharedFlow<Any>()
    }

    val noteChanges = noteRepository.noteChanges

//w     val syncStatus = drawerStateSync.syncStatus

//w     val syncEvents = drawerStateSync.syncEvents

//w     val noteEvents = noteRepository.noteEvents

    val currentNote = noteRepository.currentNote

    val accountState = noteRepository.accountState

//w     val syncProgress = drawerStateSync.syncProgress

    val refreshTrigger = noteRepository.refreshTrigger

    val listSource = MutableStateFlow<ListItem>(ListItem.All)

    val layoutModeKey = "NOTE_LIST_LAYOUT_MODE"

    /**
     * accountState only makes this re-emit on account changes. GRID is used until the stored value
     * loads.
     */
    private val layoutPreference = combine(
        PreferenceStore.intFlow(SettingsStore.dataStore(application), "NOTE_LIST_LAYOUT_MODE")
            .map { LayoutMode.fromValue(it) },
        listSource,
        accountState
    ) { layout, source, _ -> LayoutPreference(source, layout) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LayoutPreference(null, LayoutMode.GRID))

    val layoutModeController = LayoutModeController(viewModelScope, layoutPreference) { mode ->
        PreferenceStore.setInt(SettingsStore.dataStore(application), layoutModeKey, mode.ordinal)
    }

    /**
     * A mode set through the controller wins over the stored preference.
     */
    val layoutMode = combine(layoutPreference, layoutModeController.overrideMode) { preference, override ->
        override ?: preference.mode
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LayoutMode.GRID)

    val sortModeKey = "NOTE_LIST_SORT_MODE"

    val sortMode = combine(
        PreferenceStore.intFlow(SettingsStore.dataStore(application), "NOTE_LIST_SORT_MODE")
            .map { NoteSortOrder.fromValue(it) },
        listSource,
        accountState
    ) { sort, source, _ ->
        if (source is ListItem.ByTopic) NoteSortOrder.fromValue(source.topic.sortMode) else sort
    }

    val reloadTrigger = MutableStateFlow(0L)

    val pendingScroll = mutableStateOf<Any?>(null)

    /** The images a note is being made from, shown while they import (read by the main screen's page). */
    val uriImporter = UriImporter()

    val notes = mutableStateListOf<Memo>()

    var pageIndex: Int = 1

    val noteCount = mutableStateOf(0)

    val pageSize: Int = 20

    private val _timelineState = MutableStateFlow(TimelineState())

    val timelineState: StateFlow<TimelineState> = _timelineState

    val listQuery = combine(listSource, sortMode.distinctUntilChanged(), reloadTrigger) { source, sort, time ->
        Triple(source, sort, time)
    }

    /**
     * The emitted values are ignored. Any change reruns the query for the current listSource.
     */
    val noteListFlow = combine(
        noteChanges,
        refreshTrigger,
        listSource,
        currentNote,
        sortMode.distinctUntilChanged(),
        layoutMode,
        accountState
    ) { _ ->
        pageIndex = 1
        isLastPage = false
        queryCurrentNotes(listSource.value)
    }

    val publishRecords = mutableStateListOf<NoteShareListRecord>()

    val notesById = mutableStateMapOf<String, Memo>()

    val publishTotal = mutableStateOf(0)

    val publishLoaded = mutableStateOf(false)

    val isPublishMode = mutableStateOf(false)

//w     val publishFilter = mutableStateOf(PublishFilter.ALL)

    var publishPage: Int = 1

//w     val scrollState = ListScrollState()

//w     val hiddenIdsForUser = combine(
//w         noteRepository.hiddenNoteIds,
//w         UserManager.getInstance(application).userFlow
//w     ) { hidden, uid ->
//w         val key = uid ?: ""
//w         // Hidden ids are stored per user. With no user the key is "", and distinctUntilChanged
//w         // stops recounts when neither the user nor that user's set changed.
//w         Pair(key, hidden[key] ?: emptySet())
//w     }.distinctUntilChanged()

//w     val categoryCount = combine(refreshTrigger, listSource, hiddenIdsForUser) { time, source, hidden ->
//w         Triple(time, source, hidden)
//w     }.mapLatest { getCategoryCount() }

    val tags = mutableStateListOf<Tag>()

    val resultNote = mutableStateOf<Memo?>(null)

    val savingNotes = mutableStateListOf<Memo>()

    val drawerItems = mutableStateListOf<Any>()

    // After the lists it fills: the load runs on another thread at once.
    init {
//w         viewModelScope.launch(Dispatchers.IO) { loadDrawerItems() }
        viewModelScope.launch(Dispatchers.IO) { loadTags() }
    }

    val topicUpdatedAt = mutableStateOf(0L)

    /** The drawer's pull to refresh: on while it reloads the notes, tags and topics. */
    val isRefreshing = MutableStateFlow(false)

    fun refresh() {
        if (isRefreshing.value) return
        isRefreshing.value = true
        viewModelScope.launch {
            try {
                refreshTimeline()
                loadTags()
                refreshTopics()
            } finally {
                isRefreshing.value = false
            }
        }
    }

    /** The drawer's counts: the user's notes and their published ones. */
    suspend fun loadStats(): PublishStats {
        val uid = UserManager.getInstance(application).currentUserId()
        val count = if (uid.isNullOrEmpty()) 0 else noteRepository.queryNotes(
            uid, NoteFilter.EXCLUDE, NoteFilter.EXCLUDE, NoteFilter.INCLUDE, page = 1, pageSize = Int.MAX_VALUE
        ).size
        return PublishStats(count, publishTotal.value)
    }

    /** The user's topics and folders (not archived) for the drawer, as its items. */
    suspend fun refreshTopics() {
        val uid = UserManager.getInstance(application).currentUserId()
        val topics = if (uid.isNullOrEmpty()) emptyList() else noteRepository.tagDao.selectByPrefix(uid).filter { !it.isArchived }
        drawerItems.clear()
        drawerItems.addAll(topics.map { TopicItem(it) })
    }

    val sharingNotes = noteRepository.sharingNotes

    init {
        mutableStateOf(0L)
    }

//w     val topicFinder = TopicFinder()

//w     val shareSheetState = ShareSheetState()

//w     val topicSheetState = TopicSheetState()

//w     val topicEditor = TopicEditorState(viewModelScope) { name -> isTopicNameExists(name) }

//w     val moveSheetState = MoveSheetState()

//w     val renameSheetState = RenameSheetState()

//w     val exportSheetState = ExportSheetState()

//w     val displayMode = mutableStateOf(DisplayMode.Normal)

//w     val selectedIds = Selection<String>()

    init {
//w         ShareHelper()
    }

    val isSelectionMode = mutableStateOf(false)

//w     val tagSheetState = TagSheetState()

//w     val filterSheetState = FilterSheetState()

//w     val sortSheetState = SortSheetState()

    val showTopicSheet = mutableStateOf(false)

    val showTagSheet = mutableStateOf(false)

    val pendingTopic = mutableStateOf<Any?>(null)

    val pendingTag = mutableStateOf<Any?>(null)

    val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    val events: SharedFlow<Any> = eventFlow

//w     val actionSheetState = ActionSheetState()

    val isExporting = mutableStateOf(false)

    /**
     * Gives the selected topic's id, and only when that topic is a folder (type 1, as createFolder
     * sets); otherwise null.
     */
    val currentTopicName: String?
        get() {
            (listSource.value as? ListItem.ByTopic)?.let { topicItem ->
                val topic = topicItem.topic
                val id = topic.id
                if (topic.type == 1) return id
            }
            return null
        }

    fun markRefreshed() {
        refreshTrigger.value = System.currentTimeMillis()
    }

//w     fun requestSync() {
//w         drawerStateSync.sync(true, false)
//w     }

    suspend fun refreshTimeline() {
        val state = _timelineState.value
        var page = state.page
        if (page < 1) {
            page = 1
        }
        // Flipping refreshToggle makes the state differ from the last value, so the StateFlow
        // emits even when nothing else changed.
        _timelineState.value = state.copy(refreshToggle = !state.refreshToggle, isLoadingMore = false)
        val user = UserManager.getInstance(application).currentUser.first()
        if (user == null) {
            _timelineState.value = TimelineState(hasMore = false)
            return
        }
        val sort = sortMode.first()
        try {
            // Pinned notes are fetched in full and kept apart from the paged list, which excludes
            // them.
            val pinned = noteRepository.queryTimelineNotes(user.uid, NoteFilter.ONLY, sort, 1, Int.MAX_VALUE)
            // Reloads every page shown so far in one query, so the list keeps its length. For
            // example, page 3 with pageSize 20 gives a limit of 60, and hasMore stays true only if
            // all 60 rows come back.
            val limit = pageSize * page
            val list = noteRepository.queryTimelineNotes(user.uid, NoteFilter.EXCLUDE, sort, 1, limit)
            val merged = (sharingNotes.value + list).distinctBy { it.id }
            _timelineState.value = TimelineState(pinned, merged, page + 1, page, list.size == limit)
        } catch (e: Exception) {
            AppLog.d("refreshTimeline: " + e.message, "OnPrireLia")
            e.printStackTrace()
            // state still holds the values read before the toggle flip. The old lists are kept,
            // with the toggle left flipped.
            _timelineState.value = state.copy(refreshToggle = !state.refreshToggle, isLoadingMore = false)
        }
    }

//w     suspend fun createNote(
//w         content: String,
//w         imageUris: List<Uri>? = null,
//w         tags: List<String>? = null,
//w         parentId: String? = null,
//w         isNew: Boolean = true,
//w         language: String? = null,
//w         createdAt: Date = Date(),
//w         sourceUri: Uri? = null,
//w         sourceUrl: String? = null
//w     ): Any? {
//w         val noteLanguage = language ?: ClientInfo.language(application)
//w         // Each image gets a fresh id paired with its uri.
//w         val images = imageUris?.map { uri -> Pair(IdGenerator.generate(), uri) }
//w         return noteRepository.createNote(
//w             content = content,
//w             language = noteLanguage,
//w             tags = tags,
//w             images = images,
//w             parentId = parentId,
//w             isNew = isNew,
//w             createdAt = createdAt,
//w             isDraft = false,
//w             sourceUri = sourceUri,
//w             sourceUrl = sourceUrl
//w         )
//w     }

//w     suspend fun getTopicEmoji(folderName: String): String? {
//w         val savedTags = UserManager.getInstance(application).savedTags() ?: emptyList()
//w         val tagList = topicRepository.getTags()
//w         // Repository tags come first and saved tags follow, with duplicates removed.
//w         val allTags = (tagList.map { it.tag } + savedTags).toMutableSet().toList()
//w         AppLog.d("getTopicEmoji => folderName $folderName", "OnPrireLia")
//w         AppLog.d("getTopicEmoji => allTags $allTags", "OnPrireLia")
//w         return AiService.getTopicEmoji(application, folderName, Date(), allTags)
//w     }

//w     suspend fun shareNotes(notes: ArrayList<Memo>): ShareStatus {
//w         // The placeholder takes the folder and tags of the oldest selected note
//w         val earliest = notes.minByOrNull { it.createdAt?.time ?: 0L }
//w         val placeholder = createSharePlaceholder(earliest?.parentId, earliest?.tags)
//w         selectedIds.clear()
//w         if (placeholder != null) {
//w             setCurrentNote(placeholder)
//w         }
//w         var result: ShareResult
//w         try {
//w             result = try {
//w                 noteRepository.shareNotes(notes)
//w             } catch (e: Exception) {
//w                 e.printStackTrace()
//w                 ShareResult(ShareStatus.FAILED)
//w             }
//w         } finally {
//w             if (placeholder != null) {
//w                 removeSharingNote(placeholder)
//w                 markRefreshed()
//w             }
//w         }
//w         if (result.status == ShareStatus.SUCCESS) {
//w             delay(1000L)
//w             resultNote.value = result.note
//w         }
//w         return result.status
//w     }

//w     suspend fun mergeNotes(notes: ArrayList<Memo>) {
//w         selectedIds.clear()
//w         val merged = noteRepository.mergeNotes(notes)
//w         delay(1000L)
//w         resultNote.value = merged
//w     }

    suspend fun loadMore() {
        val notEnough = notes.size < pageSize
        val source = listSource.value
        val isFiltered = source is ListItem.ByTag || source is ListItem.ByTopic || source == ListItem.Unfiled
        AppLog.d("loadMore $isLoadingMore $isLastPage $notEnough $isLastPage", "OnPrireLia")
        // A first page shorter than pageSize means there is nothing more to load. The tag, topic
        // and unfiled lists fetch all their notes at once, so they never page.
        if (isLoadingMore || isLastPage || notEnough || isFiltered) return
        isLoadingMore = true
        AppLog.d("loadMore: load more inbound", "OnPrireLia")
        // queryCurrentNotes reads pageIndex for the All, Archived and Trash lists, so it must be
        // advanced before the query.
        pageIndex++
        val list: List<Memo> = try {
            queryCurrentNotes(listSource.value)
        } catch (e: Exception) {
            AppLog.d("loadMore: queryCurrentNotes " + e.message, "OnPrireLia")
            e.printStackTrace()
            pageIndex--
            emptyList()
        }
        AppLog.d("loadMore: list " + list.size, "OnPrireLia")
        // An empty page leaves isLastPage false; only a page that is neither empty nor full marks
        // the end.
        isLastPage = list.isNotEmpty() && list.size < pageSize
        // Each page also starts with the notes still being shared, and distinctBy keeps only their
        // first copy.
        val merged = (notes + list).distinctBy { it.id }
        notes.clear()
        notes.addAll(merged)
        AppLog.d("loadMore: noteList " + notes.size, "OnPrireLia")
        isLoadingMore = false
    }

//w     suspend fun loadMorePublishRecords() {
//w         if (isLoadingPublish || !publishHasMore || listSource.value !is ListItem.Published) return
//w         isLoadingPublish = true
//w         try {
//w             // Keep paging while pages come back empty but more are announced
//w             while (true) {
//w                 // queryPublishRecords reads publishPage, so the page is advanced before the call
//w                 // and moved back on failure, and the same page is asked for again next time.
//w                 publishPage++
//w                 val records = try {
//w                     queryPublishRecords()
//w                 } catch (e: CancellationException) {
//w                     throw e
//w                 } catch (e: Exception) {
//w                     AppLog.d("loadMorePublishRecords: queryPublishRecords " + e.message, "OnPrireLia")
//w                     e.printStackTrace()
//w                     publishPage--
//w                     return
//w                 }
//w                 appendPublishRecords(records)
//w                 if (records.isNotEmpty() || !publishHasMore) break
//w             }
//w         } finally {
//w             isLoadingPublish = false
//w         }
//w     }

    suspend fun loadMoreTimeline() {
        val state = _timelineState.value
        if (state.isRefreshing || state.isLoadingMore || !state.hasMore) return
        _timelineState.value = state.copy(isLoadingMore = true)
        try {
            val user = UserManager.getInstance(application).currentUser.first()
            if (user == null) {
                _timelineState.value = state.copy(hasMore = false, isLoadingMore = false)
                return
            }
            val page = state.nextPage
            val uid = user.uid
            val sort = sortMode.first()
            val list = noteRepository.queryTimelineNotes(uid, NoteFilter.EXCLUDE, sort, page, pageSize)
            val current = _timelineState.value
            // A refresh can replace the state while this page is loading. The result is merged
            // only if nextPage is still the page that was asked for and a load is still marked as
            // running; otherwise the page is dropped.
            if (current.nextPage == page && current.isLoadingMore) {
                val merged = (current.notes + list).distinctBy { it.id }
                _timelineState.value = current.copy(
                    notes = merged,
                    nextPage = page + 1,
                    page = page,
                    hasMore = list.size == pageSize,
                    isLoadingMore = false
                )
            }
        } catch (e: Exception) {
            AppLog.d("loadMoreTimeline: " + e.message, "OnPrireLia")
            e.printStackTrace()
            _timelineState.value = _timelineState.value.copy(isLoadingMore = false)
        }
    }

//w     suspend fun getNotesForRecords(records: ArrayList<NoteShareListRecord>): Map<String, Memo> {
//w         val ids = records.asSequence()
//w             .filter { it.sourceType == "note" }
//w             .mapNotNull { it.sourceId }
//w             .toList()
//w         // Without note ids, no repository call is made.
//w         if (ids.isEmpty()) {
//w             return emptyMap()
//w         }
//w         return noteRepository.getNotesByIds(ids, false).associateBy { it.id }
//w     }

    fun setCurrentNote(note: Memo) {
        currentNote.value = note
    }

    suspend fun queryCurrentNotes(source: ListItem): List<Memo> {
        val user = UserManager.getInstance(application).currentUser.first() ?: return emptyList()
        val uid = user.uid
        val sort = sortMode.first()
        // Notes still being shared are shown on top of the matching list
        val pending: List<Memo> = when (source) {
            is ListItem.All -> sharingNotes.value
            is ListItem.ByTag -> sharingNotes.value.filter { (it.tags ?: emptyList()).contains(source.tag) }
            is ListItem.ByTopic -> {
                val topic = source.topic
                // Folders match pending shares by parentId; other topics match if any note tag is
                // one of the topic's tags.
                if (topic.type == 1) {
                    sharingNotes.value.filter { it.parentId == topic.id }
                } else {
                    val topicTags = (topic.tags ?: emptyList()).toSet()
                    sharingNotes.value.filter { note -> (note.tags ?: emptyList()).any { topicTags.contains(it) } }
                }
            }
            else -> emptyList()
        }
        // The tag, topic and unfiled lists load all matching notes, set noteCount and sort in
        // memory. All, Archived and Trash page through pageIndex.
        val result: List<Memo> = when (source) {
            is ListItem.ByTag -> {
                val tag = noteRepository.getTags(uid, true).firstOrNull { it.tag == source.tag }
                val ids = tag?.noteIds ?: emptyList()
                val list = noteRepository.getNotesByIds(ids, false)
                noteCount.value = list.size
                sortList(list)
            }
            is ListItem.ByTopic -> {
                val topic = source.topic
                if (topic.type == 1) {
                    val list = noteRepository.getNotesInFolder(uid, topic.id)
                    noteCount.value = list.size
                    sortList(list)
                } else {
                    val tagRecords = noteRepository.getTags(uid, true)
                    val topicTags = topic.tags ?: emptyList()
                    val ids = ArrayList<String>()
                    for (tag in tagRecords.filter { topicTags.contains(it.tag) }) {
                        ids.addAll(tag.noteIds)
                    }
                    val list = noteRepository.getNotesByIds(ids, false)
                    noteCount.value = list.size
                    sortList(list)
                }
            }
            is ListItem.All -> noteRepository.queryNotes(
                uid, NoteFilter.EXCLUDE, NoteFilter.EXCLUDE, NoteFilter.INCLUDE, sort, pageIndex, pageSize
            )
            is ListItem.Unfiled -> {
                val ids = noteRepository.getUnfiledNoteIds().toList()
                val list = noteRepository.getNotesByIds(ids, true)
                noteCount.value = list.size
                sortList(list)
            }
            is ListItem.Published -> emptyList()
            is ListItem.Archived -> noteRepository.queryNotes(
                uid, NoteFilter.EXCLUDE, NoteFilter.ONLY, NoteFilter.EXCLUDE, sort, pageIndex, pageSize
            )
            is ListItem.Trash -> noteRepository.queryNotes(
                uid, NoteFilter.ONLY, NoteFilter.INCLUDE, NoteFilter.EXCLUDE, sort, pageIndex, pageSize
            )
        }
        return pending + result
    }

//w     suspend fun queryPublishRecords(): List<NoteShareListRecord> {
//w         if (listSource.value !is ListItem.Published) {
//w             return emptyList()
//w         }
//w         // Besides the records, this updates publishTotal, publishLoaded and publishHasMore, which
//w         // the paging loop checks.
//w         val page = noteRepository.queryPublishRecords(publishPage, pageSize, true)
//w         publishTotal.value = page.total
//w         publishLoaded.value = true
//w         publishHasMore = page.hasMore
//w         return filterSharedNotes(page.records)
//w     }

    fun markRefreshedNow() {
        refreshTrigger.value = System.currentTimeMillis()
    }

    fun removeSharingNote(note: Memo) {
        val sharing = noteRepository.sharingNotes
        // A new list is assigned so that sharingNotes emits; every entry with that id is removed.
        sharing.value = sharing.value.toMutableList().filter { it.id != note.id }
    }

//w     suspend fun setPublishRecords(records: List<NoteShareListRecord>) {
//w         val unique = ArrayList(filterSharedNotes(records).distinctBy { buildId(it) })
//w         val notesMap = getNotesForRecords(unique)
//w         // This filter runs again after the suspending note lookup, so ids hidden or queued for
//w         // deletion in the meantime are also dropped.
//w         val filtered = filterSharedNotes(unique)
//w         publishRecords.clear()
//w         publishRecords.addAll(filtered)
//w         notesById.clear()
//w         notesById.putAll(notesMap)
//w     }

//w     suspend fun addTagToTopic(context: Context, tag: String) {
//w         // If no smart topic is found, this returns without a message.
//w         val topic = topicFinder.find(TopicKind.SMART, emptySet()) ?: return
//w         val topicTags = ArrayList(topic.tags ?: emptyList())
//w         topicTags.add(tag)
//w         topicTags.distinct()
//w         topic.tags = topicTags
//w         updateTopic(topic)
//w         val text = context.getString(2132017508, topic.name)
//w         Toasts.show(context, text)
//w     }

//w     suspend fun createTopicFromTag(context: Context, tag: String) {
//w         val draft = DialogUtils.showTopicNameDialog(context, "") { name -> isTopicNameExists(name) } ?: return
//w         topicEditor.create(tag, draft) { topic -> updateTopic(topic) }
//w     }

//w     fun confirmDeleteTag(context: Context, tag: Tag) {
//w         val title = context.getString(2132018515)
//w         val message = context.getString(2132018516, "#" + tag.tag, tag.noteIds.size)
//w         val confirm = context.getString(2132018508)
//w         val cancel = context.getString(2132018139)
//w         DialogUtils.showConfirmDialog(
//w             context,
//w             title,
//w             message, confirm, cancel,
//w             { viewModelScope.launch { deleteTag(tag.tag, false) } },
//w             null
//w         )
//w     }

//w     fun confirmDeleteTopic(context: Context, topicName: String) {
//w         val title = context.getString(2132018515)
//w         val message = context.getString(2132019876, "#$topicName")
//w         val confirm = context.getString(2132018508)
//w         val cancel = context.getString(2132018139)
//w         DialogUtils.showConfirmDialog(
//w             context,
//w             title,
//w             message, confirm, cancel,
//w             { viewModelScope.launch { deleteTag(topicName, false) } },
//w             null
//w         )
//w     }

//w     fun confirmRename(context: Context, tag: String) {
//w         val currentTag = context.getString(2132019879)
//w         val newName = context.getString(2132020146)

//w         DialogUtils.showInputDialog(
//w             context,
//w             currentTag,
//w             newName, tag
//w         ) { _: String? ->
//w             true
//w         }
//w     }

//w     suspend fun editTopic(topic: TopicRecord): Any? {
//w         val editor = topicEditor
//w         val editorTags = editor.tags
//w         editor.reset()
//w         editor.emoji.value = topic.emoji ?: ""
//w         editor.name.value = topic.name
//w         editorTags.clear()
//w         editorTags.addAll(topic.tags ?: emptyList())
//w         // Confirming saves the same topic instance that was passed in.
//w         editor.onConfirm = { updateTopic(topic) }
//w         return editor.show()
//w     }

    fun setSourceFilter(item: ListItem) {
        listSource.value = item
    }

    suspend fun setSortMode(sort: NoteSortOrder) {
        val source = listSource.first()
        if (source is ListItem.ByTopic) {
            val topic = source.topic
            topic.sortMode = sort.value
//w             updateTopic(topic)
            return
        }
        PreferenceStore.setInt(SettingsStore.dataStore(application), sortModeKey, sort.value)
    }

    suspend fun sortList(list: List<Memo>): List<Memo> {
        val sort = sortMode.first()
        if (sort.isTitle()) {
            val locales = application.resources.configuration.locales
            val locale = locales.get(0) ?: Locale.getDefault()
            if (!sort.isTitle()) {
                return list
            }
            val byId = list.associateBy { it.id }
            val items = list.map { note ->
                SortItem(note.isPinned, note.id, note.title, note.updateTime?.time)
            }
            // Title sorting works on SortItem copies in the first configured locale and maps back
            // by id; an id missing from the map is dropped.
            val sorted = TitleSorter.sort(items, sort, locale, true)
            return sorted.mapNotNull { byId[it.id] }
        }
        // Outside title sorting, pinned notes always come before the rest, and each group is
        // sorted on its own.
        val pinned = sortNotes(list.filterTo(ArrayList()) { it.isPinned }, sort)
        val others = sortNotes(list.filterTo(ArrayList()) { !it.isPinned }, sort)
        return pinned + others
    }

//w     suspend fun isTopicNameExists(name: String): Boolean {
//w         val topics = topicRepository.getTopics()
//w         // Names are compared after trimming, and the comparison is case-sensitive.
//w         return topics.any { it.name.trim() == name.trim() }
//w     }

    suspend fun saveNote(note: Memo) {
        noteRepository.updateNote(note)
    }

    suspend fun upsertNote(note: Memo): Boolean {
        // The note is listed in savingNotes while the save runs.
        savingNotes.add(note)
        try {
            return noteRepository.saveNote(note)
        } finally {
            savingNotes.remove(note)
        }
    }

    suspend fun updateNotesArchived(ids: Set<String>, archived: Boolean) {
        val currentUserId = UserManager.getInstance(application).currentUserId()
        // Without a signed-in user this does nothing, and no refresh is triggered.
        if (currentUserId == null || currentUserId.isEmpty()) return
        noteRepository.updateNotesArchived(currentUserId, ids, archived)
    }

    suspend fun moveNotesToFolder(folderId: String, noteIds: List<String>) {
        val folderNotes = noteRepository.getNotesByIds(noteIds, false)
        for (note in folderNotes) {
            note.parentId = folderId
            noteRepository.updateNote(note)
        }
    }

    suspend fun updateNotesPinned(ids: Set<String>, pinned: Boolean) {
        val currentUserId = UserManager.getInstance(application).currentUserId()
        if (currentUserId == null || currentUserId.isEmpty()) return
        noteRepository.updateNotesPinned(currentUserId, ids, pinned)
        markRefreshed()
    }

    suspend fun updateNotesTrashed(ids: Set<String>, trashed: Boolean) {
        val currentUserId = UserManager.getInstance(application).currentUserId()
        if (currentUserId == null || currentUserId.isEmpty()) return
        if (trashed) {
            // Trashed notes leave the in-memory lists before the repository call, so they vanish
            // at once. Restoring waits for the refresh.
            val newList = CollectionUtils.removeByIds(notes, ids)
            notes.clear()
            notes.addAll(newList)
            val state = _timelineState.value
            _timelineState.value = state.copy(
                pinnedNotes = CollectionUtils.removeByIds(state.pinnedNotes, ids),
                notes = CollectionUtils.removeByIds(state.notes, ids)
            )
        }
        try {
            noteRepository.updateNotesTrashed(currentUserId, ids, trashed)
        } finally {
            markRefreshed()
        }
    }

//w     suspend fun updateTopic(topicRecord: TopicRecord) {
//w         topicRepository.updateTopics(listOf(topicRecord), true, true)
//w         topicUpdatedAt.value = System.currentTimeMillis()
//w     }

//w     fun filterSharedNotes(records: List<NoteShareListRecord>): List<NoteShareListRecord> {
//w         val userManager = UserManager.getInstance(application)
//w         // With no user, the records are returned unfiltered.
//w         val currentUserId = userManager.currentUserId() ?: return records
//w         val hidden = noteRepository.hiddenNoteIds.value[currentUserId] ?: emptySet()
//w         val pendingIds = (userManager.pendingDeletions() ?: emptyList()).map { it.noteId }
//w         val excluded = hidden + pendingIds
//w         return records.filter { record ->
//w             val sourceId = record.sourceId
//w             // Only records of type "note" with a sourceId can be dropped; other source types
//w             // always pass.
//w             !(record.sourceType == "note" && sourceId != null && excluded.contains(sourceId))
//w         }
//w     }

    fun createSharePlaceholder(parentId: String?, tags: List<String>?): Memo? {
        val repository = noteRepository
        val sharing = repository.sharingNotes
        val now = Date()
        val context = repository.application
        val uid = UserManager.getInstance(context).currentUserId() ?: return null
        val id = IdGenerator2.generate()
        val list = sharing.value.toMutableList()
        val prefix = context.getString(R.string.share_placeholder_title)
        val index = list.size + 1
        // The placeholder number is the count of sharing notes plus one, padded to three digits
        // below 100. For example, 7 pending shares give "008", and 120 give "120".
        val number = if (index < 0) {
            "000"
        } else if (index < 100) {
            String.format("%03d", index)
        } else {
            index.toString()
        }
        val title = "$prefix $number"
        val deviceName = android.os.Build.MODEL
        val content = context.getString(R.string.share_placeholder_content)
        val metaData = NoteMetaData.sampleJson()
        val note = Memo(
            id = id, uid = uid, state = -7, title = title, content = content, tags = tags, source = "share",
            sourceDevice = deviceName, editTime = now, createTime = now, updateTime = now, metaData = metaData, parentId = parentId
        )
        // The newest placeholder goes first, and a new list is assigned so that sharingNotes
        // emits.
        list.add(0, note)
        sharing.value = list.toList()
        return note
    }

//w     suspend fun addNotesToTopic(noteIds: List<String>, topic: TopicRecord) {
//w         if (topic.type == 1) {
//w             moveNotesToFolder(topic.id, noteIds)
//w             return
//w         }
//w         val topicNotes = noteRepository.getNotesByIds(noteIds, false)
//w         val topicTags = topic.tags ?: emptyList()
//w         for (note in topicNotes) {
//w             if (!note.isThread && !note.isChatNote) {
//w                 val oldTags = note.tags ?: emptyList()
//w                 // Existing tags keep their order and new ones follow. For example, [a] plus topic
//w                 // [a, b] gives [a, b], and "#b" is appended on a new line.
//w                 val newTags = (oldTags + topicTags).toMutableSet().toList()
//w                 note.tags = newTags
//w                 val added = newTags.filter { !oldTags.contains(it) }
//w                 val suffix = added.joinToString(" ") { "#$it" }
//w                 note.content = note.content + "\n" + suffix
//w                 noteRepository.updateNote(note)
//w                 continue
//w             }
//w             // The topic tags go into the note's first chat, created when there is none
//w             var chat = if (note.isChatNote) {
//w                 // For chat notes, hidden chats are skipped when choosing the one to tag.
//w                 note.chats?.firstOrNull { !it.isHidden }
//w             } else {
//w                 note.chats?.firstOrNull()
//w             }
//w             if (chat == null) {
//w                 val deviceId = noteRepository.deviceId()
//w                 val newChat = NoteChat(
//w                     null, note.uid, note.id, 2, null, null, null, null, null, null, null, deviceId, null, null,
//w                     null, null, null, Date(), null, null, null, false
//w                 )
//w                 note.chatIds = ArrayList(note.chatIds ?: emptyList()) + newChat.id
//w                 note.chats = ArrayList(note.chats ?: emptyList()) + newChat
//w                 // The note is saved with the new chat id before the chat row is inserted.
//w                 noteRepository.updateNote(note, false, false)
//w                 noteRepository.insertChat(newChat)
//w                 chat = newChat
//w             }
//w             val oldTags = chat.tags ?: emptyList()
//w             val newTags = (oldTags + topicTags).toMutableSet().toList()
//w             chat.tags = newTags
//w             val added = newTags.filter { !oldTags.contains(it) }
//w             val suffix = added.joinToString(" ") { "#$it" }
//w             chat.content = chat.content + "\n" + suffix
//w             noteRepository.updateChat(note, chat)
//w         }
//w     }

//w     suspend fun appendPublishRecords(records: List<NoteShareListRecord>) {
//w         val existing = LinkedHashSet<String>()
//w         for (record in publishRecords) {
//w             existing.add(buildId(record))
//w         }
//w         // Records whose key is already in publishRecords are skipped, so a page fetched twice does
//w         // not add duplicates. notesById is merged, not replaced.
//w         val newRecords = filterSharedNotes(records).filterTo(ArrayList()) { !existing.contains(buildId(it)) }
//w         if (newRecords.isEmpty()) return
//w         val notesMap = getNotesForRecords(newRecords)
//w         publishRecords.addAll(filterSharedNotes(newRecords))
//w         notesById.putAll(notesMap)
//w     }

//w     suspend fun createFolder(name: String): TopicRecord? {
//w         val uid = UserManager.getInstance(application).currentUserId() ?: return null
//w         val topic = TopicRecord(uid = uid, name = name, emoji = "\ud83d\udcc1", type = 1)
//w         topicRepository.insertTopics(listOf(topic), true, true)
//w         return topic
//w     }

//w     suspend fun createTopic(name: String, emoji: String, tags: List<String>): TopicRecord? {
//w         val uid = UserManager.getInstance(application).currentUserId() ?: return null
//w         val topic = TopicRecord(uid = uid, name = name, emoji = emoji, tags = tags, type = 0)
//w         topicRepository.insertTopics(listOf(topic), true, true)
//w         return topic
//w     }

    fun currentNoteFilter(): NoteQueryFilter {
        val source = listSource.value
        if (source is ListItem.ByTopic) {
            val topic = source.topic
            if (topic.type == 1) {
                return NoteQueryFilter(folderId = topic.id)
            }
            // Blank tags are dropped and duplicates are removed; a blank tag name gives an empty
            // list, not a blank filter.
            val topicTags = (topic.tags ?: emptyList()).filter { !it.isBlank() }.toMutableSet().toList()
            return NoteQueryFilter(tags = topicTags)
        }
        if (source is ListItem.ByTag) {
            return NoteQueryFilter(tags = listOf(source.tag).filter { !it.isBlank() })
        }
        return NoteQueryFilter()
    }

    suspend fun emptyTrash() {
        val uid = UserManager.getInstance(application).currentUserId() ?: return
        // These are the same filters as the Trash list, with a single page large enough to cover
        // every trashed note. There is one refresh after all deletes.
        val trashed = noteRepository.queryNotes(
            uid, NoteFilter.ONLY, NoteFilter.INCLUDE, NoteFilter.EXCLUDE, page = 1, pageSize = Int.MAX_VALUE
        )
        deleteNotes(trashed)
    }

    suspend fun deleteNotes(list: List<Memo>) {
        for (note in list) {
            noteRepository.deleteNote(note)
        }
        markRefreshed()
    }

//w     suspend fun deleteTag(tag: String, isTopic: Boolean) {
//w         noteRepository.deleteTag(tag, isTopic)

//w         (listSource.value as? ListItem.ByTag)?.let {
//w             // Deleting the tag that is shown switches the list to All.
//w             if (tag == it.tag) {
//w                 listSource.value = ListItem.All
//w             }
//w         }
//w     }

//w     suspend fun deleteTopic(topic: TopicRecord) {
//w         topicRepository.deleteTopics(listOf(topic), true, true)
//w         if (topic.type == 1) {
//w             val uid = UserManager.getInstance(application).currentUserId() ?: topic.uid
//w             if (uid.length > 0) {
//w                 // Notes of a deleted folder go back to no folder
//w                 val folderNotes = noteRepository.getNotesInFolder(uid, topic.id)
//w                 for (note in folderNotes) {
//w                     // "" counts as no folder, the same as NULL in the unfiled count.
//w                     note.parentId = ""
//w                     noteRepository.updateNote(note)
//w                 }
//w             }
//w         }
//w         val source = listSource.value
//w         // If the deleted topic is the one shown, the list falls back to All.
//w         if (source is ListItem.ByTopic && source.topic.id == topic.id) {
//w             setSourceFilter(ListItem.All)
//w         }
//w     }

    suspend fun loadTags() {
        val uid = UserManager.getInstance(application).currentUserId()
        val list = if (uid != null && uid.length != 0) noteRepository.getTags(uid, true) else emptyList()
        tags.clear()
        tags.addAll(list)
    }

//w     suspend fun loadCalendarNotes(
//w         start: Long,
//w         end: Long,
//w         days: List<LocalDate>,
//w         result: SnapshotStateMap<Long, List<Memo>>
//w     ) {
//w         val uid = UserManager.getInstance(application).currentUserId()
//w         val calendarNotes: List<Memo> = if (uid == null) {
//w             emptyList()
//w         } else {
//w             noteRepository.noteDao.getNotesBetween(uid, start, end)
//w         }
//w         withContext(Dispatchers.IO) {
//w             calendarNotes.forEach { noteRepository.loadChats(it) }
//w         }
//w         AppLog.d("NoteCalendarView ~ list.size: " + calendarNotes.size, "OnPrireLia")
//w         // Notes grouped by the start of their day
//w         val grouped = LinkedHashMap<Long, MutableList<Memo>>()
//w         for (note in calendarNotes) {
//w             val date = note.createdAt ?: continue
//w             // The key is the epoch millis of the note's creation day; notes with no createdAt are
//w             // skipped.
//w             val key = DateUtils.toEpochMillis(DateUtils.toLocalDate(date))
//w             grouped.getOrPut(key) { mutableStateListOf() }.add(note)
//w         }
//w         // Every requested day is cleared first, so a day that no longer has notes does not keep
//w         // stale entries.
//w         for (day in days) {
//w             result.remove(DateUtils.toEpochMillis(day))
//w         }
//w         for ((key, value) in grouped) {
//w             if (value.size > 1) {
//w                 value.sortWith(compareBy { it.createdAt })
//w             }
//w             result[key] = value
//w         }
//w     }

//w     suspend fun loadDrawerItems() {
//w         val app = application
//w         val order = userManagerOf(app).folderOrder()
//w         val topics = topicRepository.getTopics()
//w         // Topics missing from the saved order get a null index, and compareBy puts nulls first, so
//w         // they come before ordered ones.
//w         val orderIndex = order.withIndex().associate { it.value to it.index }
//w         val pinned = topics.filter { it.isPinned }
//w             .sortedWith(compareBy { orderIndex[it.id] })
//w             .map { TopicItem(it) }
//w         val folders = topics.filter { !it.isPinned && it.type == 1 }
//w             .sortedWith(compareBy { orderIndex[it.id] })
//w             .map { TopicItem(it) }
//w         val smartTopics: List<Any> = if (userManagerOf(app).isSmartFolderEnabled()) {
//w             topics.filter { !it.isPinned && it.type != 1 }
//w                 .sortedWith(compareBy { orderIndex[it.id] })
//w                 .map { TopicItem(it) }
//w         } else {
//w             emptyList()
//w         }
//w         val smartSection: List<Any> = if (UserManager.getInstance(app).isSmartFolderEnabled()) {
//w             listOf(SectionHeader(SectionType.SMART)) + smartTopics
//w         } else {
//w             emptyList()
//w         }
//w         // Pinned topics of any type come first, then the normal header, folders, the divider, and
//w         // the smart section only when smart folders are enabled.
//w         val items = pinned + SectionHeader(SectionType.NORMAL) + folders + DrawerDivider + smartSection
//w         drawerItems.clear()
//w         drawerItems.addAll(items)
//w     }

//w     suspend fun loadAllTags(): List<Tag> {
//w         val tagList = topicRepository.fillTagCounts(topicRepository.getTags())
//w         val savedTags = UserManager.getInstance(application).savedTags() ?: emptyList()
//w         val byName = tagList.associateBy { it.tag }
//w         // Saved tags with no tag record are listed first, as bare Tag entries.
//w         val missing = savedTags.filter { byName[it] == null }
//w         return missing.map { Tag(it) } + tagList
//w     }

//w     suspend fun getCategoryCount(): CategoryCount {
//w         val repository = noteRepository
//w         val uid = UserManager.getInstance(repository.context).currentUserId()
//w         val counts = if (uid == null) {
//w             CategoryCount()
//w         } else {
//w             // Unfiled means live notes with no folder (parent_id NULL or ''), no tag matching a
//w             // topic tag (compared in lower case) and no entry in tagged_memo_notes. Published
//w             // counts both notes and chats with a non-empty publish_url.
//w             val sql = "\n        WITH " + TopicQueries.topicTagsCte(false) +
//w                 ",\n        total_notes AS (\n            SELECT COUNT(*) AS `num` FROM `note`\n            WHERE `uid` = ? AND `type` = 'note'\n            AND `is_archived` = 0 AND `is_trashed` = 0\n        ),\n        archived_notes AS (\n            SELECT COUNT(*) AS num FROM `note`\n            WHERE `uid` = ? AND `type` = 'note'\n            AND `is_archived` = 1 AND `is_trashed` = 0\n        ),\n        trashed_notes AS (\n            SELECT COUNT(*) AS `num` FROM `note`\n            WHERE `uid` = ? AND `type` = 'note'\n            AND `is_trashed` = 1\n        ),\n        unfiled_notes AS (\n            SELECT COUNT(DISTINCT `note`.`id`) AS num FROM `note`\n            WHERE `note`.`uid` = ? AND `note`.`type` = 'note'\n            AND `note`.`is_archived` = 0 AND `note`.`is_trashed` = 0\n            AND (`note`.`parent_id` IS NULL OR `note`.`parent_id` = '')\n            AND NOT EXISTS (\n                SELECT 1 FROM json_each(`note`.`tags`)\n                WHERE lower(json_each.value) IN (SELECT tag_value FROM topic_tags)\n            )\n            AND `note`.`id` NOT IN (SELECT note_id FROM tagged_memo_notes)\n        ),\n        published_notes AS (\n            SELECT COUNT(*) AS num\n            FROM (\n                SELECT n.id AS id FROM `note` n\n                WHERE n.uid = ? AND n.is_archived = 0 AND n.is_trashed = 0\n                AND COALESCE(n.publish_url, '') != ''\n                UNION ALL\n                SELECT c.id AS id FROM `chat` c\n                JOIN `note` n ON n.id = c.note_id\n                WHERE c.uid = ? AND n.is_archived = 0 AND n.is_trashed = 0\n                AND COALESCE(c.publish_url, '') != ''\n            ) published_rows\n        )\n        SELECT\n            (SELECT `num` FROM total_notes) AS `total`,\n            (SELECT `num` FROM archived_notes) AS `archived`,\n            (SELECT `num` FROM trashed_notes) AS `trashed`,\n            (SELECT `num` FROM unfiled_notes) AS `unfiled`,\n            (SELECT `num` FROM published_notes) AS `published`\n    "
//w             val args = Array(8) { uid }
//w             repository.noteDao.queryCategoryCount(SimpleSQLiteQuery(sql, args))
//w         }
//w         // The server total for published shares replaces the local SQL count. If the request
//w         // fails, the SQL count is kept and the error is only logged.
//w         val result = runCatching { repository.queryPublishRecords(1, 1, true).total }
//w         if (result.isSuccess) {
//w             val count = result.getOrThrow()
//w             counts.published = count
//w             publishTotal.value = count
//w             publishLoaded.value = true
//w         }
//w         val error = result.exceptionOrNull()
//w         if (error != null) {
//w             AppLog.d("getCategoryCount: getPublishedShareList " + error.message, "OnPrireLia")
//w         }
//w         return counts
//w     }

    companion object {
//w         /**
//w          * Dedup key for share records: the source type plus the first non-null of sharedId,
//w          * sourceId, accessToken and shareUrl, for example "note:abc". If all four are null, the
//w          * key ends in "null", so such records of one type share a key.
//w          */
//w         fun buildId(record: NoteShareListRecord): String {
//w             var sharedId: Any? = record.getSharedId()
//w             if (sharedId == null) {
//w                 sharedId = record.getSourceId()
//w             }
//w             if (sharedId == null) {
//w                 sharedId = record.getAccessToken()
//w             }
//w             if (sharedId == null) {
//w                 sharedId = record.getShareUrl()
//w             }
//w             return record.getSourceType() + ":" + sharedId
//w         }

        fun sortNotes(list: ArrayList<Memo>, order: NoteSortOrder): List<Memo> {
            if (order.isCreate()) {
                // sortedBy puts null dates first, so after reversing for descending order they end
                // up last.
                val sorted = list.sortedBy { it.createTime }
                return if (order.isDesc()) sorted.reversed() else sorted
            }
            val sorted = list.sortedBy { it.updateTime }
            return if (order.isDesc()) sorted.reversed() else sorted
        }
    }

    /**
     * A new note holding the recording at [audioPath] as its audio, dated [createdAt] (when the
     * recording was made; a restored backup keeps its time); null when the note can't be saved.
     */
    suspend fun noteRecord(content: String, imageUris: List<Uri>?, tags: List<String>?, audioPath: String, createdAt: Date,
                           parentId: String?, title: String?, source: String?): Memo? {
        val images = imageUris.orEmpty().map { uri -> kotlin.Pair(IdGenerator2.generate(), uri) }
        val note = noteRepository.createNote(content, NoteType.NOTE, tags.orEmpty(), images, title, source, parentId, true, false)
            ?: return null
        val file = java.io.File(audioPath)
        val audio = AudioNote(IdGenerator2.generate(), note.uid, 0, note.id, file.name, null, file.length(), file.absolutePath,
            null, null, false, "audio/mp4", null, 0, false, createdAt, createdAt, null, null, null, null, null, null, null, null,
            null, null, null, null, null)
        noteRepository.audioDao.syncItems(listOf(audio))
        note.audios = listOf(audio.id)
        note.audioList = mutableListOf(audio)
        note.createTime = createdAt
        note.editTime = createdAt
        return note.takeIf { noteRepository.saveNote(it) }
    }
}
