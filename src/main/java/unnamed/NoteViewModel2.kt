package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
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

@OptIn(ExperimentalCoroutinesApi::class)
class NoteViewModel2(
    val application: Application,
    val noteRepository: NoteRepository2,
    configManager: ConfigManager,
    val topicRepository: NoteRepository,
    userRepository: TranscriptionUpdater,
    val drawerStateSync: SyncManager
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

    val syncStatus = drawerStateSync.syncStatus

    val syncEvents = drawerStateSync.syncEvents

    val noteEvents = noteRepository.noteEvents

    val currentNote = noteRepository.currentNote

    val accountState = noteRepository.accountState

    val syncProgress = drawerStateSync.syncProgress

    val refreshTrigger = noteRepository.refreshTrigger

    val listSource = MutableStateFlow<ListItem>(ListItem.All)

    init {
        viewModelScope.launch(Dispatchers.IO) { loadDrawerItems() }
        viewModelScope.launch(Dispatchers.IO) { loadTags() }
    }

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
    ) { _ -> queryCurrentNotes(listSource.value) }

    val publishRecords = mutableStateListOf<NoteShareListRecord>()

    val notesById = mutableStateMapOf<String, Memo>()

    val publishTotal = mutableStateOf(0)

    val publishLoaded = mutableStateOf(false)

    val isPublishMode = mutableStateOf(false)

    val publishFilter = mutableStateOf(PublishFilter.ALL)

    var publishPage: Int = 1

    val scrollState = ListScrollState()

    val hiddenIdsForUser = combine(
        noteRepository.hiddenNoteIds,
        UserManager.getInstance(application).userFlow
    ) { hidden, uid ->
        val key = uid ?: ""
        // Hidden ids are stored per user. With no user the key is "", and distinctUntilChanged
        // stops recounts when neither the user nor that user's set changed.
        Pair(key, hidden[key] ?: emptySet())
    }.distinctUntilChanged()

    val categoryCount = combine(refreshTrigger, listSource, hiddenIdsForUser) { time, source, hidden ->
        Triple(time, source, hidden)
    }.mapLatest { getCategoryCount() }

    val tags = mutableStateListOf<Tag>()

    val resultNote = mutableStateOf<Memo?>(null)

    val savingNotes = mutableStateListOf<Memo>()

    val drawerItems = mutableStateListOf<Any>()

    val topicUpdatedAt = mutableStateOf(0L)

    val sharingNotes = noteRepository.sharingNotes

    init {
        mutableStateOf(0L)
    }

    val topicFinder = TopicFinder()

    val shareSheetState = ShareSheetState()

    val topicSheetState = TopicSheetState()

    val topicEditor = TopicEditorState(viewModelScope) { name -> isTopicNameExists(name) }

    val moveSheetState = MoveSheetState()

    val renameSheetState = RenameSheetState()

    val exportSheetState = ExportSheetState()

    val displayMode = mutableStateOf(DisplayMode.Normal)

    val selectedIds = Selection<String>()

    init {
        ShareHelper()
    }

    val isSelectionMode = mutableStateOf(false)

    val tagSheetState = TagSheetState()

    val filterSheetState = FilterSheetState()

    val sortSheetState = SortSheetState()

    val showTopicSheet = mutableStateOf(false)

    val showTagSheet = mutableStateOf(false)

    val pendingTopic = mutableStateOf<Any?>(null)

    val pendingTag = mutableStateOf<Any?>(null)

    val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    val events: SharedFlow<Any> = eventFlow

    val actionSheetState = ActionSheetState()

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

    fun requestSync() {
        drawerStateSync.sync(true, false)
    }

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
            // state still holds the values read before the toggle flip. If that toggle was true,
            // the old lists are kept; if not, the state resets to empty with no more pages.
            _timelineState.value = if (state.refreshToggle) {
                state.copy(refreshToggle = false, isLoadingMore = false)
            } else {
                TimelineState(hasMore = false)
            }
        }
    }

    suspend fun createNote(
        content: String,
        imageUris: List<Uri>? = null,
        tags: List<String>? = null,
        parentId: String? = null,
        isNew: Boolean = true,
        language: String? = null,
        createdAt: Date = Date(),
        sourceUri: Uri? = null,
        sourceUrl: String? = null
    ): Any? {
        val noteLanguage = language ?: ClientInfo.language(application)
        // Each image gets a fresh id paired with its uri.
        val images = imageUris?.map { uri -> Pair(IdGenerator.generate(), uri) }
        return noteRepository.createNote(
            content = content,
            language = noteLanguage,
            tags = tags,
            images = images,
            parentId = parentId,
            isNew = isNew,
            createdAt = createdAt,
            isDraft = false,
            sourceUri = sourceUri,
            sourceUrl = sourceUrl
        )
    }

    suspend fun getTopicEmoji(folderName: String): String? {
        val savedTags = UserManager.getInstance(application).savedTags() ?: emptyList()
        val tagList = topicRepository.getTags()
        // Repository tags come first and saved tags follow, with duplicates removed.
        val allTags = (tagList.map { it.tag } + savedTags).toMutableSet().toList()
        AppLog.d("getTopicEmoji => folderName $folderName", "OnPrireLia")
        AppLog.d("getTopicEmoji => allTags $allTags", "OnPrireLia")
        return AiService.getTopicEmoji(application, folderName, Date(), allTags)
    }

    suspend fun shareNotes(notes: ArrayList<Memo>): ShareStatus {
        // The placeholder takes the folder and tags of the oldest selected note
        val earliest = notes.minByOrNull { it.createdAt?.time ?: 0L }
        val placeholder = createSharePlaceholder(earliest?.parentId, earliest?.tags)
        selectedIds.clear()
        if (placeholder != null) {
            setCurrentNote(placeholder)
        }
        var result: ShareResult
        try {
            result = try {
                noteRepository.shareNotes(notes)
            } catch (e: Exception) {
                e.printStackTrace()
                ShareResult(ShareStatus.FAILED)
            }
        } finally {
            if (placeholder != null) {
                removeSharingNote(placeholder)
                markRefreshed()
            }
        }
        if (result.status == ShareStatus.SUCCESS) {
            delay(1000L)
            resultNote.value = result.note
        }
        return result.status
    }

    suspend fun mergeNotes(notes: ArrayList<Memo>) {
        selectedIds.clear()
        val merged = noteRepository.mergeNotes(notes)
        delay(1000L)
        resultNote.value = merged
    }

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

    suspend fun loadMorePublishRecords() {
        if (isLoadingPublish || !publishHasMore || listSource.value !is ListItem.Published) return
        isLoadingPublish = true
        try {
            // Keep paging while pages come back empty but more are announced
            while (true) {
                // queryPublishRecords reads publishPage, so the page is advanced before the call
                // and moved back on failure, and the same page is asked for again next time.
                publishPage++
                val records = try {
                    queryPublishRecords()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLog.d("loadMorePublishRecords: queryPublishRecords " + e.message, "OnPrireLia")
                    e.printStackTrace()
                    publishPage--
                    return
                }
                appendPublishRecords(records)
                if (records.isNotEmpty() || !publishHasMore) break
            }
        } finally {
            isLoadingPublish = false
        }
    }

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

    suspend fun getNotesForRecords(records: ArrayList<NoteShareListRecord>): Map<String, Memo> {
        val ids = records.asSequence()
            .filter { it.sourceType == "note" }
            .mapNotNull { it.sourceId }
            .toList()
        // Without note ids, no repository call is made.
        if (ids.isEmpty()) {
            return emptyMap()
        }
        return noteRepository.getNotesByIds(ids, false).associateBy { it.id }
    }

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
                val ids = topicRepository.getUnfiledNoteIds().toList()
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

    suspend fun queryPublishRecords(): List<NoteShareListRecord> {
        if (listSource.value !is ListItem.Published) {
            return emptyList()
        }
        // Besides the records, this updates publishTotal, publishLoaded and publishHasMore, which
        // the paging loop checks.
        val page = noteRepository.queryPublishRecords(publishPage, pageSize, true)
        publishTotal.value = page.total
        publishLoaded.value = true
        publishHasMore = page.hasMore
        return filterSharedNotes(page.records)
    }

    fun markRefreshedNow() {
        refreshTrigger.value = System.currentTimeMillis()
    }

    fun removeSharingNote(note: Memo) {
        val sharing = noteRepository.sharingNotes
        // A new list is assigned so that sharingNotes emits; every entry with that id is removed.
        sharing.value = sharing.value.toMutableList().filter { it.id != note.id }
    }

    suspend fun setPublishRecords(records: List<NoteShareListRecord>) {
        val unique = ArrayList(filterSharedNotes(records).distinctBy { buildId(it) })
        val notesMap = getNotesForRecords(unique)
        // This filter runs again after the suspending note lookup, so ids hidden or queued for
        // deletion in the meantime are also dropped.
        val filtered = filterSharedNotes(unique)
        publishRecords.clear()
        publishRecords.addAll(filtered)
        notesById.clear()
        notesById.putAll(notesMap)
    }

    suspend fun addTagToTopic(context: Context, tag: String) {
        // If no smart topic is found, this returns without a message.
        val topic = topicFinder.find(TopicKind.SMART, emptySet()) ?: return
        val topicTags = ArrayList(topic.tags ?: emptyList())
        topicTags.add(tag)
        topicTags.distinct()
        topic.tags = topicTags
        updateTopic(topic)
        val text = context.getString(2132017508, topic.name)
        Toasts.show(context, text)
    }

    suspend fun createTopicFromTag(context: Context, tag: String) {
        val draft = DialogUtils.showTopicNameDialog(context, "") { name -> isTopicNameExists(name) } ?: return
        topicEditor.create(tag, draft) { topic -> updateTopic(topic) }
    }

    fun confirmDeleteTag(context: Context, tag: Tag) {
        val title = context.getString(2132018515)
        val message = context.getString(2132018516, "#" + tag.tag, tag.noteIds.size)
        val confirm = context.getString(2132018508)
        val cancel = context.getString(2132018139)
        DialogUtils.showConfirmDialog(
            context,
            title,
            message, confirm, cancel,
            { viewModelScope.launch { deleteTag(tag.tag, false) } },
            null
        )
    }

    fun confirmDeleteTopic(context: Context, topicName: String) {
        val title = context.getString(2132018515)
        val message = context.getString(2132019876, "#$topicName")
        val confirm = context.getString(2132018508)
        val cancel = context.getString(2132018139)
        DialogUtils.showConfirmDialog(
            context,
            title,
            message, confirm, cancel,
            { viewModelScope.launch { deleteTag(topicName, false) } },
            null
        )
    }

    fun confirmRename(context: Context, tag: String) {
        val currentTag = context.getString(2132019879)
        val newName = context.getString(2132020146)

        DialogUtils.showInputDialog(
            context,
            currentTag,
            newName, tag
        ) { _: String? ->
            true
        }
    }

    suspend fun editTopic(topic: TopicRecord): Any? {
        val editor = topicEditor
        val editorTags = editor.tags
        editor.reset()
        editor.emoji.value = topic.emoji ?: ""
        editor.name.value = topic.name
        editorTags.clear()
        editorTags.addAll(topic.tags ?: emptyList())
        // Confirming saves the same topic instance that was passed in.
        editor.onConfirm = { updateTopic(topic) }
        return editor.show()
    }

    fun setSourceFilter(item: ListItem) {
        listSource.value = item
    }

    suspend fun setSortMode(sort: NoteSortOrder) {
        val source = listSource.first()
        if (source is ListItem.ByTopic) {
            val topic = source.topic
            topic.sortMode = sort.value
            updateTopic(topic)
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
                SortItem(note.isPinned, note.id, note.title, note.updatedAt?.time)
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

    suspend fun isTopicNameExists(name: String): Boolean {
        val topics = topicRepository.getTopics()
        // Names are compared after trimming, and the comparison is case-sensitive.
        return topics.any { it.name.trim() == name.trim() }
    }

    suspend fun saveNote(note: Memo) {
        noteRepository.updateNote(note)
    }

    suspend fun upsertNote(note: Memo): Boolean {
        // The note is listed in savingNotes while the save runs.
        savingNotes.add(note)
        val result = noteRepository.saveNote(note)
        savingNotes.remove(note)
        return result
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

    suspend fun updateTopic(topicRecord: TopicRecord) {
        topicRepository.updateTopics(listOf(topicRecord), true, true)
        topicUpdatedAt.value = System.currentTimeMillis()
    }

    fun filterSharedNotes(records: List<NoteShareListRecord>): List<NoteShareListRecord> {
        val userManager = UserManager.getInstance(application)
        // With no user, the records are returned unfiltered.
        val currentUserId = userManager.currentUserId() ?: return records
        val hidden = noteRepository.hiddenNoteIds.value[currentUserId] ?: emptySet()
        val pendingIds = (userManager.pendingDeletions() ?: emptyList()).map { it.noteId }
        val excluded = hidden + pendingIds
        return records.filter { record ->
            val sourceId = record.sourceId
            // Only records of type "note" with a sourceId can be dropped; other source types
            // always pass.
            !(record.sourceType == "note" && sourceId != null && excluded.contains(sourceId))
        }
    }

    fun createSharePlaceholder(parentId: String?, tags: List<String>?): Memo? {
        val repository = noteRepository
        val sharing = repository.sharingNotes
        val now = Date()
        val context = repository.context
        val uid = UserManager.getInstance(context).currentUserId() ?: return null
        val id = IdGenerator.generate()
        val list = sharing.value.toMutableList()
        val prefix = context.getString(2132019546)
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
        val deviceName = ClientInfo.deviceName(context)
        val content = context.getString(2132019547)
        val metaData = NoteMetaData.defaultJson()
        val note = Memo(
            id, uid, null, -7, title, null, content, null, null, tags, null, "share", deviceName,
            now, now, now, metaData, parentId, null
        )
        // The newest placeholder goes first, and a new list is assigned so that sharingNotes
        // emits.
        list.add(0, note)
        sharing.value = list.toList()
        return note
    }

    suspend fun addNotesToTopic(noteIds: List<String>, topic: TopicRecord) {
        if (topic.type == 1) {
            moveNotesToFolder(topic.id, noteIds)
            return
        }
        val topicNotes = noteRepository.getNotesByIds(noteIds, false)
        val topicTags = topic.tags ?: emptyList()
        for (note in topicNotes) {
            if (!note.isThread && !note.isChatNote) {
                val oldTags = note.tags ?: emptyList()
                // Existing tags keep their order and new ones follow. For example, [a] plus topic
                // [a, b] gives [a, b], and "#b" is appended on a new line.
                val newTags = (oldTags + topicTags).toMutableSet().toList()
                note.tags = newTags
                val added = newTags.filter { !oldTags.contains(it) }
                val suffix = added.joinToString(" ") { "#$it" }
                note.content = note.content + "\n" + suffix
                noteRepository.updateNote(note)
                continue
            }
            // The topic tags go into the note's first chat, created when there is none
            var chat = if (note.isChatNote) {
                // For chat notes, hidden chats are skipped when choosing the one to tag.
                note.chats?.firstOrNull { !it.isHidden }
            } else {
                note.chats?.firstOrNull()
            }
            if (chat == null) {
                val deviceId = noteRepository.deviceId()
                val newChat = NoteChat(
                    null, note.uid, note.id, 2, null, null, null, null, null, null, null, deviceId, null, null,
                    null, null, null, Date(), null, null, null, false
                )
                note.chatIds = ArrayList(note.chatIds ?: emptyList()) + newChat.id
                note.chats = ArrayList(note.chats ?: emptyList()) + newChat
                // The note is saved with the new chat id before the chat row is inserted.
                noteRepository.updateNote(note, false, false)
                noteRepository.insertChat(newChat)
                chat = newChat
            }
            val oldTags = chat.tags ?: emptyList()
            val newTags = (oldTags + topicTags).toMutableSet().toList()
            chat.tags = newTags
            val added = newTags.filter { !oldTags.contains(it) }
            val suffix = added.joinToString(" ") { "#$it" }
            chat.content = chat.content + "\n" + suffix
            noteRepository.updateChat(note, chat)
        }
    }

    suspend fun appendPublishRecords(records: List<NoteShareListRecord>) {
        val existing = LinkedHashSet<String>()
        for (record in publishRecords) {
            existing.add(buildId(record))
        }
        // Records whose key is already in publishRecords are skipped, so a page fetched twice does
        // not add duplicates. notesById is merged, not replaced.
        val newRecords = filterSharedNotes(records).filterTo(ArrayList()) { !existing.contains(buildId(it)) }
        if (newRecords.isEmpty()) return
        val notesMap = getNotesForRecords(newRecords)
        publishRecords.addAll(filterSharedNotes(newRecords))
        notesById.putAll(notesMap)
    }

    suspend fun createFolder(name: String): TopicRecord? {
        val uid = UserManager.getInstance(application).currentUserId() ?: return null
        val topic = TopicRecord(uid = uid, name = name, emoji = "\ud83d\udcc1", type = 1)
        topicRepository.insertTopics(listOf(topic), true, true)
        return topic
    }

    suspend fun createTopic(name: String, emoji: String, tags: List<String>): TopicRecord? {
        val uid = UserManager.getInstance(application).currentUserId() ?: return null
        val topic = TopicRecord(uid = uid, name = name, emoji = emoji, tags = tags, type = 0)
        topicRepository.insertTopics(listOf(topic), true, true)
        return topic
    }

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

    suspend fun deleteTag(tag: String, isTopic: Boolean) {
        noteRepository.deleteTag(tag, isTopic)

        (listSource.value as? ListItem.ByTag)?.let {
            // Deleting the tag that is shown switches the list to All.
            if (tag == it.tag) {
                listSource.value = ListItem.All
            }
        }
    }

    suspend fun deleteTopic(topic: TopicRecord) {
        topicRepository.deleteTopics(listOf(topic), true, true)
        if (topic.type == 1) {
            val uid = UserManager.getInstance(application).currentUserId() ?: topic.uid
            if (uid.length > 0) {
                // Notes of a deleted folder go back to no folder
                val folderNotes = noteRepository.getNotesInFolder(uid, topic.id)
                for (note in folderNotes) {
                    // "" counts as no folder, the same as NULL in the unfiled count.
                    note.parentId = ""
                    noteRepository.updateNote(note)
                }
            }
        }
        val source = listSource.value
        // If the deleted topic is the one shown, the list falls back to All.
        if (source is ListItem.ByTopic && source.topic.id == topic.id) {
            setSourceFilter(ListItem.All)
        }
    }

    suspend fun loadTags() {
        val uid = UserManager.getInstance(application).currentUserId()
        val list = if (uid != null && uid.length != 0) noteRepository.getTags(uid, true) else emptyList()
        tags.clear()
        tags.addAll(list)
    }

    suspend fun loadCalendarNotes(
        start: Long,
        end: Long,
        days: List<LocalDate>,
        result: SnapshotStateMap<Long, List<Memo>>
    ) {
        val uid = UserManager.getInstance(application).currentUserId()
        val calendarNotes: List<Memo> = if (uid == null) {
            emptyList()
        } else {
            noteRepository.noteDao.getNotesBetween(uid, start, end)
        }
        withContext(Dispatchers.IO) {
            calendarNotes.forEach { noteRepository.loadChats(it) }
        }
        AppLog.d("NoteCalendarView ~ list.size: " + calendarNotes.size, "OnPrireLia")
        // Notes grouped by the start of their day
        val grouped = LinkedHashMap<Long, MutableList<Memo>>()
        for (note in calendarNotes) {
            val date = note.createdAt ?: continue
            // The key is the epoch millis of the note's creation day; notes with no createdAt are
            // skipped.
            val key = DateUtils.toEpochMillis(DateUtils.toLocalDate(date))
            grouped.getOrPut(key) { mutableStateListOf() }.add(note)
        }
        // Every requested day is cleared first, so a day that no longer has notes does not keep
        // stale entries.
        for (day in days) {
            result.remove(DateUtils.toEpochMillis(day))
        }
        for ((key, value) in grouped) {
            if (value.size > 1) {
                value.sortWith(compareBy { it.createdAt })
            }
            result[key] = value
        }
    }

    suspend fun loadDrawerItems() {
        val app = application
        val order = userManagerOf(app).folderOrder()
        val topics = topicRepository.getTopics()
        // Topics missing from the saved order get a null index, and compareBy puts nulls first, so
        // they come before ordered ones.
        val orderIndex = order.withIndex().associate { it.value to it.index }
        val pinned = topics.filter { it.isPinned }
            .sortedWith(compareBy { orderIndex[it.id] })
            .map { TopicItem(it) }
        val folders = topics.filter { !it.isPinned && it.type == 1 }
            .sortedWith(compareBy { orderIndex[it.id] })
            .map { TopicItem(it) }
        val smartTopics: List<Any> = if (userManagerOf(app).isSmartFolderEnabled()) {
            topics.filter { !it.isPinned && it.type != 1 }
                .sortedWith(compareBy { orderIndex[it.id] })
                .map { TopicItem(it) }
        } else {
            emptyList()
        }
        val smartSection: List<Any> = if (UserManager.getInstance(app).isSmartFolderEnabled()) {
            listOf(SectionHeader(SectionType.SMART)) + smartTopics
        } else {
            emptyList()
        }
        // Pinned topics of any type come first, then the normal header, folders, the divider, and
        // the smart section only when smart folders are enabled.
        val items = pinned + SectionHeader(SectionType.NORMAL) + folders + DrawerDivider + smartSection
        drawerItems.clear()
        drawerItems.addAll(items)
    }

    suspend fun loadAllTags(): List<Tag> {
        val tagList = topicRepository.fillTagCounts(topicRepository.getTags())
        val savedTags = UserManager.getInstance(application).savedTags() ?: emptyList()
        val byName = tagList.associateBy { it.tag }
        // Saved tags with no tag record are listed first, as bare Tag entries.
        val missing = savedTags.filter { byName[it] == null }
        return missing.map { Tag(it) } + tagList
    }

    suspend fun getCategoryCount(): CategoryCount {
        val repository = noteRepository
        val uid = UserManager.getInstance(repository.context).currentUserId()
        val counts = if (uid == null) {
            CategoryCount()
        } else {
            // Unfiled means live notes with no folder (parent_id NULL or ''), no tag matching a
            // topic tag (compared in lower case) and no entry in tagged_memo_notes. Published
            // counts both notes and chats with a non-empty publish_url.
            val sql = "\n        WITH " + TopicQueries.topicTagsCte(false) +
                ",\n        total_notes AS (\n            SELECT COUNT(*) AS `num` FROM `note`\n            WHERE `uid` = ? AND `type` = 'note'\n            AND `is_archived` = 0 AND `is_trashed` = 0\n        ),\n        archived_notes AS (\n            SELECT COUNT(*) AS num FROM `note`\n            WHERE `uid` = ? AND `type` = 'note'\n            AND `is_archived` = 1 AND `is_trashed` = 0\n        ),\n        trashed_notes AS (\n            SELECT COUNT(*) AS `num` FROM `note`\n            WHERE `uid` = ? AND `type` = 'note'\n            AND `is_trashed` = 1\n        ),\n        unfiled_notes AS (\n            SELECT COUNT(DISTINCT `note`.`id`) AS num FROM `note`\n            WHERE `note`.`uid` = ? AND `note`.`type` = 'note'\n            AND `note`.`is_archived` = 0 AND `note`.`is_trashed` = 0\n            AND (`note`.`parent_id` IS NULL OR `note`.`parent_id` = '')\n            AND NOT EXISTS (\n                SELECT 1 FROM json_each(`note`.`tags`)\n                WHERE lower(json_each.value) IN (SELECT tag_value FROM topic_tags)\n            )\n            AND `note`.`id` NOT IN (SELECT note_id FROM tagged_memo_notes)\n        ),\n        published_notes AS (\n            SELECT COUNT(*) AS num\n            FROM (\n                SELECT n.id AS id FROM `note` n\n                WHERE n.uid = ? AND n.is_archived = 0 AND n.is_trashed = 0\n                AND COALESCE(n.publish_url, '') != ''\n                UNION ALL\n                SELECT c.id AS id FROM `chat` c\n                JOIN `note` n ON n.id = c.note_id\n                WHERE c.uid = ? AND n.is_archived = 0 AND n.is_trashed = 0\n                AND COALESCE(c.publish_url, '') != ''\n            ) published_rows\n        )\n        SELECT\n            (SELECT `num` FROM total_notes) AS `total`,\n            (SELECT `num` FROM archived_notes) AS `archived`,\n            (SELECT `num` FROM trashed_notes) AS `trashed`,\n            (SELECT `num` FROM unfiled_notes) AS `unfiled`,\n            (SELECT `num` FROM published_notes) AS `published`\n    "
            val args = Array(8) { uid }
            repository.noteDao.queryCategoryCount(SimpleSQLiteQuery(sql, args))
        }
        // The server total for published shares replaces the local SQL count. If the request
        // fails, the SQL count is kept and the error is only logged.
        val result = runCatching { repository.queryPublishRecords(1, 1, true).total }
        if (result.isSuccess) {
            val count = result.getOrThrow()
            counts.published = count
            publishTotal.value = count
            publishLoaded.value = true
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            AppLog.d("getCategoryCount: getPublishedShareList " + error.message, "OnPrireLia")
        }
        return counts
    }

    companion object {
        /**
         * Dedup key for share records: the source type plus the first non-null of sharedId,
         * sourceId, accessToken and shareUrl, for example "note:abc". If all four are null, the
         * key ends in "null", so such records of one type share a key.
         */
        fun buildId(record: NoteShareListRecord): String {
            var sharedId: Any? = record.getSharedId()
            if (sharedId == null) {
                sharedId = record.getSourceId()
            }
            if (sharedId == null) {
                sharedId = record.getAccessToken()
            }
            if (sharedId == null) {
                sharedId = record.getShareUrl()
            }
            return record.getSourceType() + ":" + sharedId
        }

        fun sortNotes(list: ArrayList<Memo>, order: NoteSortOrder): List<Memo> {
            if (order.isCreate()) {
                // sortedBy puts null dates first, so after reversing for descending order they end
                // up last.
                val sorted = list.sortedBy { it.createdAt }
                return if (order.isDesc()) sorted.reversed() else sorted
            }
            val sorted = list.sortedBy { it.updatedAt }
            return if (order.isDesc()) sorted.reversed() else sorted
        }
    }
}
