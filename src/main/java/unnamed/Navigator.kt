/*
 * Holds the Compose state behind a note picker: filter selections, search text, sort order and an
 * accumulated, paged note list. loadNotes resets all of it, reads the saved sort order and then
 * suspends until sheetVisible emits. After that, fetchNotes either pages through NoteRepository2
 * or, when a query is set, runs a one-shot tag or text search through TopicRepository. Each
 * refresh bumps refreshCount, and each fetch compares its captured copy with it before writing, so
 * an outdated page is dropped. refreshTagNames and refreshTopics reload their lists and prune
 * selections that no longer exist.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import com.lorleto.prirelia.common.ui.note.add.text.dataStore
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * 选择器主状态机
 *
 * 管理笔记数据加载、搜索过滤、标签/主题选择、排序等全部状态。
 *
 * **数据加载流程：**
 * 1. UI 层调用 loadNotes() 传入过滤条件，挂起等待 sheetVisible 事件
 * 2. 后续滚动加载/搜索调用 fetchNotes()，通过 refreshCount 版本号防止并发请求覆盖。
 *    翻页时如果发现 refreshCount 在请求过程中发生变化，说明用户发起了新的搜索或筛选，
 *    此时旧的请求结果不再有效，但仍需释放翻页加载锁（isNextPageLoading），
 *    否则锁会一直占用导致后续滚动永远无法加载新页。
 *
 * **搜索模式：**
 * - 关键词为 #tag 形式时按标签查询笔记
 * - 其他关键词按内容搜索笔记
 */
class Navigator(
    private val activity: Context,
    private val noteRepository2: NoteRepository2,
    private val noteRepository: NoteRepository,
) {
    /** 刷新版本号，每次 fetchNotes(refresh = true) 时自增 */
    private var refreshCount = 0

    /** loadNotes() 等待加载结果期间为 true */
    val loadingState = mutableStateOf(false)
    /**
     * loadNotes returns the first value emitted here as its result.
     */
    val sheetVisible = MutableSharedFlow<Boolean>()

    // ==================== 搜索 & 筛选状态 ====================
    /** 当前是否启用搜索 */
    val searchEnabled = mutableStateOf(true)

    /** 当前是否启用标签搜索 */
    val tagSearchEnabled = mutableStateOf(false)

    /** 需要记录到 notesById 的笔记 ID */
    private val noteIdFilter = mutableStateListOf<String>()

    /** 已加载笔记中 ID 属于 noteIdFilter 的笔记映射 */
    private val notesById = mutableStateMapOf<String, NoteRecord>()

    // ==================== 列表数据 ====================
    /** 已加载的全部笔记（累积追加，翻页后合并到此列表） */
    val notes = mutableStateListOf<NoteRecord>()

    /** 搜索关键词 */
    val searchQuery = mutableStateOf("")
    /** 排序方式 */
    val sortOrder = mutableStateOf(NoteSortOrder.UPDATE_DESC)

    // ==================== 分页控制 ====================
    /** 当前已加载到的页码 */
    val pageNumber = mutableStateOf(0)
    /** 是否还有更多笔记可以加载 */
    val hasMore = mutableStateOf(true)
    /** 首页是否正在加载 */
    val isFirstPageLoading = mutableStateOf(false)
    /** 翻页是否正在加载 */
    val isNextPageLoading = mutableStateOf(false)

    // ==================== 标签匹配用的正则 ====================
    /** 标签格式：#xxx（#后紧跟一个或多个字母/数字/下划线，不能为空） */
    private val tagPattern = Pattern.compile("#\\w+")

    /** 选中的主题 id 列表 */
    val topicIds = mutableStateListOf<String>()
    /** 主题列表（type == 1） */
    val topics = mutableStateListOf<TopicRecord>()

    /** 选中的标签名列表 */
    val tagNames = mutableStateListOf<String>()
    /** 所有标签列表 */
    val tagInfos = mutableStateListOf<TagInfo>()

    // ==================== 分页加载 ====================

    /**
     * 刷新/加载笔记（带版本号防并发）
     * 首页和翻页走同一套加载逻辑，支持搜索、标签筛选和自定义排序。
     *
     * refreshCount 是一个「版本号」，在 fetchNotes(refresh=true) 时自增。
     * 请求返回后校验 refreshCount：
     *   - 没变 → 加载的是最新数据，安全追加到 notes
     *   - 变了 → 用户在请求过程中发起了新的搜索/筛选，旧数据不再有效，
     *           不追加但释放翻页加载锁，保证界面不会一直转圈
     *
     * @param refresh 是否为刷新（重新从第一页开始）
     */
    suspend fun fetchNotes(refresh: Boolean) {
        val pref = getPreferences(activity)
        // Without a uid, the method returns before any state changes, so refreshCount and the
        // paging flags stay as they were.
        val uid = pref.uid ?: return
        if (refresh) {
            refreshCount++
            pageNumber.value = 0
            hasMore.value = true
        }
        // This is captured after the increment, so it identifies this call's generation for both
        // the stale check and the finally block.
        val counter = refreshCount
        // A refresh has just set hasMore to true, so only non-refresh calls can stop here.
        if (!hasMore.value) return
        // A page load already in flight blocks scroll-triggered calls, but a refresh passes
        // through so a new search is never held up by an old one.
        if (!refresh && (isFirstPageLoading.value || isNextPageLoading.value)) return

        val nextPage = pageNumber.value + 1
        try {
            // The lock taken depends on the page: page 1 takes isFirstPageLoading and later pages
            // take isNextPageLoading.
            if (nextPage == 1) isFirstPageLoading.value = true else isNextPageLoading.value = true

            val query = searchQuery.value.trim()
            val isSearchMode = query.isNotEmpty()

            val pageNotes = if (!isSearchMode) {
                // Without a query, results are paged from the repository 30 at a time.
                noteRepository2.queryNotes(
                    uid = uid,
                    trashed = NoteFilter.EXCLUDE,
                    archived = NoteFilter.EXCLUDE,
                    pinned = NoteFilter.INCLUDE,
                    sort = sortOrder.value,
                    page = nextPage,
                    pageSize = 30
                )
            } else if (nextPage == 1) {
                // search 查询一次性返回全部结果，仅第一页需要驱动
                val raw = if (query.first() == '#' && tagPattern.matcher(query).matches()) {
                    // The pattern must match the whole query, so "#work" searches tag "work",
                    // while "#a b" or a lone "#" falls to the empty branch below.
                    val tag = query.substring(1)
                    TopicRepository(noteRepository2).searchByTag(uid, tag, NoteFolderFilter.AllFolders)
                } else if (query.first() == '#') {
                    // 有 # 但不匹配标签格式（空标签或正则不通过），直接返回空
                    emptyList()
                } else {
                    TopicRepository(noteRepository2).search(uid, query, NoteFolderFilter.AllFolders)
                }
                // Search results are ordered newest update first by NoteDateComparator.
                raw.sortedWith<NoteRecord>(NoteDateComparator())
            } else {
                // A search delivers everything on page 1 and leaves hasMore false, so later search
                // pages add nothing.
                emptyList()
            }

            // 分页返回时可能 refresh 已被后续调用覆盖，过期的结果直接丢弃
            if (counter != refreshCount) return

            // Page 1 replaces the list instead of appending, so a refresh does not keep the old
            // results.
            if (nextPage == 1) notes.clear()
            notes.addAll(pageNotes)
            // Only notes whose id was passed to loadNotes are cached, and a later occurrence of
            // the same id overwrites the earlier one.
            for (note in pageNotes.filter { it.id in noteIdFilter }) notesById[note.id] = note

            pageNumber.value = nextPage
            // A full page of 30 keeps hasMore true and 29 sets it false; search mode always sets
            // it false.
            hasMore.value = !isSearchMode && pageNotes.size >= 30
        } finally {
            // This also runs after an exception and after the stale-result return above.
            if (counter != refreshCount) {
                // refresh 已被后续调用覆盖，仅释放本次翻页加载
                if (nextPage != 1) isNextPageLoading.value = false
            } else {
                if (nextPage == 1) isFirstPageLoading.value = false else isNextPageLoading.value = false
            }
        }
    }

    /**
     * 从数据库重新加载 tagInfos，并从 tagNames 中移除笔记库已不存在的标签。
     */
    suspend fun refreshTagNames() {
        val uid = getPreferences(activity).uid ?: return
        val freshList = noteRepository2.getTags(uid, withNotes = true)
        tagInfos.clear()
        tagInfos.addAll(freshList)

        // Tags are compared by name, and keptTags keeps the user's original selection order.
        val validTags = freshList.map { it.tag }
        val keptTags = tagNames.filter { it in validTags }
        tagNames.clear()
        tagNames.addAll(keptTags)
    }

    /**
     * 从数据库重新加载主题列表和偏好排序，
     * 并从 topicIds 中移除主题库已不存在的 topic。
     */
    suspend fun refreshTopics() {
        val pref = getPreferences(activity)
        val order = pref.topicOrder()
        // Maps each id to its saved position; for example, order [b, a] gives {b=0, a=1}.
        val orderMap = order.mapIndexed { index, id -> id to index }.toMap()
        // Only records with type 1 are kept as topics.
        val freshTopics = noteRepository.listNotes()
            .filter { it.type == 1 }
            .sortedWith(TopicIndexComparator(LinkedHashMap(orderMap)))

        topics.clear()
        topics.addAll(freshTopics)

        val validIds = freshTopics.map { it.id }
        val keptIds = topicIds.filter { it in validIds }
        topicIds.clear()
        topicIds.addAll(keptIds)
    }

    /** 从 DataStore 读取排序设置 */
    suspend fun loadSortOrder(): NoteSortOrder {
        val prefsFlow = DataStoreKeys.intFlow(activity.dataStore, "ASK_NOTES_PICKER_SORT_MODE")
        val value = prefsFlow.first()
        // If no enum entry has the stored value, the order falls back to UPDATE_DESC.
        return NoteSortOrder.entries.firstOrNull { it.value == value } ?: NoteSortOrder.UPDATE_DESC
    }

    /**
     * The result follows the order of topics, not the selection order, and selected ids with no
     * loaded topic are skipped.
     */
    fun selectedTopics(): ArrayList<TopicRecord> {
        val selected = ArrayList<TopicRecord>()
        for (topic in topics) {
            if (topic.id in topicIds) selected.add(topic)
        }
        return selected
    }

    /** 仅计算标签的笔记总数 */
    suspend fun countNotesForTag(tag: TagInfo): Int {
        val uid = getPreferences(activity).uid ?: return 0
        // Tags are re-read rather than taken from the passed TagInfo, so the count reflects the
        // current note ids.
        val freshTagInfos = noteRepository2.getTags(uid, withNotes = true)
        val freshTag = freshTagInfos.find { it.tag == tag.tag }
        // If the tag no longer exists, an empty id list is passed.
        return noteRepository2.getNotesByIds(freshTag?.noteIds ?: emptyList(), loadAll = false).size
    }

    // ==================== 初始化 ====================
    /**
     * 加载笔记数据，启动过滤条件（挂起直到收到加载结果）
     *
     * @param onlySearchEnabled 是否显示搜索
     * @param searchTagEnabled  是否启用标签搜索
     * @param restoreTagNames   选中的标签列表
     * @param restoreNoteIds    需要记录到 notesById 的笔记 ID 列表
     * @param restoreTopicIds   选中的主题 ID 列表
     */
    suspend fun loadNotes(
        onlySearchEnabled: Boolean = true,
        searchTagEnabled: Boolean,
        restoreTagNames: List<String> = emptyList(),
        restoreNoteIds: List<String>,
        restoreTopicIds: List<String> = emptyList()
    ): Boolean {
        // Every selection and list is reset before waiting, so nothing from a previous session
        // leaks into this one.
        searchEnabled.value = onlySearchEnabled
        tagSearchEnabled.value = searchTagEnabled
        topicIds.clear()
        topicIds.addAll(restoreTopicIds)
        tagNames.clear()
        tagNames.addAll(restoreTagNames)
        noteIdFilter.clear()
        noteIdFilter.addAll(restoreNoteIds)
        searchQuery.value = ""
        // The saved sort order is read before the suspension, so the first fetch after the sheet
        // opens already uses it.
        sortOrder.value = loadSortOrder()
        pageNumber.value = 0
        hasMore.value = true
        notes.clear()
        notesById.clear()
        loadingState.value = true
        // Suspends until the notes sheet's emitters send a value. The flow has no replay, so a value emitted before
        // this call subscribes is lost.
        return sheetVisible.first().also { loadingState.value = false }
    }

    /** 按 updateTime 降序的笔记比较器 */
    class NoteDateComparator<T> : Comparator<T> {
        override fun compare(
            o1: T, o2: T
        ): Int {
            // The arguments are swapped to give a descending order: with updateTime 5 and 3,
            // compare(a, b) computes 3.compareTo(5) = -1, so the newer note comes first, and a
            // note with a null time counts as 0 and sorts last.
            val n1 = o2 as NoteRecord
            val n2 = o1 as NoteRecord
            return (n1.updateTime?.time ?: 0L)
                .compareTo(n2.updateTime?.time ?: 0L)
        }
    }
}
