/*
 * Backs a note search screen. It runs text or hashtag searches for the signed-in user, sorts the
 * hits by the current order and publishes them through dataLoadResult. It also creates folders,
 * loads folder topics and sets pinned, starred and archived flags. The user id is read from
 * ConfigManager on each call, and actions return null or empty, or do nothing, when it is missing.
 * search remembers the last query key so that a repeat of the same query publishes its results in
 * one step instead of in batches.
 */
package unnamed

import android.app.Application
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class SearchViewModel(application: Application, private val noteRepository: NoteRepository2, repository: AppComponent, private val searchOperation: TopicRepository) : BaseViewModel(application) {
    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(application, ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository(), application.generatedComponent() as AppComponent, TopicRepository((application.generatedComponent() as AppComponent).getChatRepository()))

    lateinit var mediaSelector: MediaSelector
    private val console = application

    /**
     * Key of the last query whose results were published; search compares it to choose one-step or
     * batched publishing.
     */
    private var lastQueryKey: SearchQueryKey? = null

    init {
        SelectionState()
    }

    private val disposables = ModeState()
    private val loadingState = SearchRequestState()
    private val results = SearchQueryState()
    private val _status = noteRepository.updates
    val dataLoadResult = MutableStateFlow<List<NoteRecord>?>(null)
    val folderFilterState = MutableStateFlow<NoteFolderFilter>(NoteFolderFilter.AllFolders)
    private val appDependencies = MutableStateFlow(SortOrder.UPDATE_NEWEST)
    private val adapter = MutableStateFlow<List<TopicRecord>>(emptyList())
    /**
     * Whole-text match of '#' followed by one or more word characters, so "#work" passes and "#a
     * b" fails.
     */
    private val jobScope = Pattern.compile("#\\w+")

    suspend fun createFolder(name: String): TopicRecord? {
        val userId = ConfigManager.getInstance(console).uid ?: return null
        // Type 1 marks a folder, matching the filter in loadFolders.
        val folder = TopicRecord(uid = userId, name = name, emoji = "\uD83D\uDCC1", type = 1)
        searchOperation.saveTopics(listOf(folder), true, true)
        return folder
    }

    suspend fun updateNotes(notes: List<NoteRecord>) {
        for (note in notes) {
            noteRepository.saveNote(note)
        }
    }

    suspend fun search(text: String, folderFilter: NoteFolderFilter) {
        val sortOrder = appDependencies.value
        val key = SearchQueryKey(text, folderFilter, sortOrder)
        // Empty text gives null. Text not starting with '#' runs a full-text search. Text starting
        // with '#' runs a tag search only if the whole text is one tag, and otherwise gives an
        // empty list.
        val list: List<NoteRecord>? = if (text.length <= 0) {
            null
        } else if (text.first() != '#') {
            val userId = ConfigManager.getInstance(console).uid
            if (userId == null) {
                emptyList()
            } else {
                withContext(Dispatchers.IO) { searchOperation.search(userId, text, folderFilter) }
            }
        } else if (!jobScope.matcher(text).matches()) {
            emptyList()
        } else {
            // Drops the leading '#': "#work" searches the tag "work".
            val tag = text.substring(1, text.length)
            val userId = ConfigManager.getInstance(console).uid
            if (userId == null) {
                emptyList()
            } else {
                withContext(Dispatchers.IO) { searchOperation.searchByTag(userId, tag, folderFilter) }
            }
        }
        // Null means no query and clears the results, unlike an empty list, which is a query with
        // no hits.
        if (list == null) {
            dataLoadResult.value = null
            lastQueryKey = key
            return
        }
        // Sort orders 0 and 1 sort by update time, 2 and 3 by creation time.
        val selector: (NoteRecord) -> Long = when (sortOrder.ordinal) {
            0, 1 -> { topic -> topic.updateTime?.time ?: 0L }
            2, 3 -> { topic -> topic.createTime?.time ?: 0L }
            else -> throw NoWhenBranchMatchedException()
        }
        // Ordinals 0 and 2 sort descending, 1 and 3 ascending; a missing time counts as 0, so
        // those notes sort last when descending.
        val sorted = when (sortOrder.ordinal) {
            0, 2 -> list.sortedWith(compareByDescending(selector))
            1, 3 -> list.sortedWith(compareBy(selector))
            else -> throw NoWhenBranchMatchedException()
        }
        // Same text, filter and order as the last published query: preload everything and publish
        // the full list at once.
        if (lastQueryKey == key) {
            withContext(Dispatchers.IO) { searchOperation.preload(sorted) }
            dataLoadResult.value = sorted
            return
        }
        if (sorted.isEmpty()) {
            dataLoadResult.value = emptyList()
            lastQueryKey = key
            return
        }
        // Publish results incrementally: a first small batch, then larger ones.
        val loaded = ArrayList<NoteRecord>(sorted.size)
        var batchSize = 20
        while (loaded.size < sorted.size) {
            val end = Math.min(loaded.size + batchSize, sorted.size)
            val batch = sorted.subList(loaded.size, end)
            withContext(Dispatchers.IO) { searchOperation.preload(batch) }
            loaded.addAll(batch)
            dataLoadResult.value = loaded.toList()
            lastQueryKey = key
            batchSize = 50
        }
    }

    suspend fun loadFolders() {
        val topics = searchOperation.getTopics()
        adapter.value = topics.filter { it.type == 1 }
        // Only a specific folder filter is checked; the all-folders filter is kept.
        val folderId = (folderFilterState.value as? NoteFolderFilter.FolderFilter)?.folderId
        if (folderId != null) {
            // Fall back to all folders when the selected folder no longer exists.
            if (adapter.value.none { it.id == folderId }) {
                folderFilterState.value = NoteFolderFilter.AllFolders
            }
        }
    }

    suspend fun setNotesPinned(ids: Set<String>, pinned: Boolean) {
        val userId = ConfigManager.getInstance(console).uid
        // An empty uid is treated like a missing one here, while search and createFolder check
        // only for null.
        if (userId != null && userId.length != 0) {
            noteRepository.setNotesPinned(userId, ids, pinned)
        }
    }

    suspend fun setNotesStarred(ids: Set<String>, starred: Boolean) {
        val userId = ConfigManager.getInstance(console).uid
        if (userId != null && userId.length != 0) {
            noteRepository.setNotesStarred(userId, ids, starred)
        }
    }

    suspend fun setNotesArchived(ids: Set<String>, archived: Boolean) {
        val userId = ConfigManager.getInstance(console).uid
        if (userId != null && userId.length != 0) {
            noteRepository.setNotesArchived(userId, ids, archived)
        }
    }

    /**
     * A new note of the query's text (what the search offers when it finds nothing), stored for the
     * signed-in user; its id, or null when it was not stored.
     */
    suspend fun openNoteWithQuery(query: String): String? =
        noteRepository.createNote(query, NoteType.NOTE, emptyList(), emptyList(), null, "search", null, true, false)?.id

    data class SearchQueryKey(
        val text: String,
        val folderFilter: NoteFolderFilter,
        val sortOrder: SortOrder
    )
}
