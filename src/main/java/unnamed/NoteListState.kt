package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The notes list's (NoteViewModel2's) names for classes and members the project holds under
// other names: the app's log, the preferences DataStore and its typed values, the session store,
// a tag of the user's notes with their ids (TopicDao's tag count rows).
typealias AppLog = DebugLog

fun DebugLog.d(message: String, tag: String) = logMessage(message, tag)

typealias PreferenceStore = DataStoreKeys

suspend fun DataStoreKeys.setInt(dataStore: DataStore<Preferences>, key: String, value: Int) = putInt(dataStore, key, value)

typealias SettingsStore = MediaFiles

fun MediaFiles.dataStore(context: Context): DataStore<Preferences> = getDataStore2(context)

typealias UserManager = ConfigManager

/** The signed-in user's record, null when nobody is signed in. */
val ConfigManager.currentUser: StateFlow<UserProfile?> get() = profileFlow

fun ConfigManager.currentUserId(): String? = uid

typealias Tag = TagInfo

/** A topic's own sort order of its notes, NoteSortOrder's value. */
var TopicRecord.sortMode: Int
    get() = sortType
    set(value) {
        sortType = value
    }

/** Which notes the notes list shows. */
sealed class ListItem {
    object All : ListItem()
    object Unfiled : ListItem()
    object Published : ListItem()
    object Archived : ListItem()
    object Trash : ListItem()
    data class ByTag(val tag: String) : ListItem()
    data class ByTopic(val topic: TopicRecord) : ListItem()
}

/** How a note flag (trashed, archived, pinned) narrows a note query. */
enum class NoteFilter {
    /** Notes with the flag and without it. */
    INCLUDE,

    /** Only notes without the flag. */
    EXCLUDE,

    /** Only notes with the flag. */
    ONLY,
}

/** How the notes list lays its notes out; stored by its value. */
enum class LayoutMode(val value: Int) {
    GRID(0),
    LINEAR(1),
    CARD(2);

    companion object {
        /** The mode of the stored value; GRID when none or an unknown one is stored. */
        fun fromValue(value: Int?): LayoutMode = entries.firstOrNull { it.value == value } ?: GRID
    }
}

/** The layout stored for the list shown (source). */
data class LayoutPreference(val source: ListItem?, val mode: LayoutMode)

/**
 * A layout chosen on the screen: it overrides the stored one at once ([overrideMode]) and is
 * saved through [save].
 */
class LayoutModeController(
    private val scope: CoroutineScope,
    preference: StateFlow<LayoutPreference>,
    private val save: suspend (LayoutMode) -> Unit,
) {
    val overrideMode = MutableStateFlow<LayoutMode?>(null)

    fun setMode(mode: LayoutMode) {
        overrideMode.value = mode
        scope.launch { save(mode) }
    }
}

/**
 * The timeline's pages: the pinned notes apart, the others loaded up to [page]; [nextPage] is the
 * one a load asks for next.
 */
data class TimelineState(
    val pinnedNotes: List<NoteRecord> = emptyList(),
    val notes: List<NoteRecord> = emptyList(),
    val nextPage: Int = 1,
    val page: Int = 0,
    val hasMore: Boolean = true,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val refreshToggle: Boolean = false,
)

/** What the notes shown are narrowed to: a folder, or any of these tags. */
data class NoteQueryFilter(val folderId: String? = null, val tags: List<String> = emptyList())

object CollectionUtils {
    /** The notes whose ids are not in ids, in their order. */
    fun removeByIds(list: List<NoteRecord>, ids: Set<String>): List<NoteRecord> = list.filter { it.id !in ids }
}

/** What sorting by title needs of a note. */
data class SortItem(val isPinned: Boolean, val id: String, val title: String?, val updatedAt: Long?)

object TitleSorter {
    /**
     * The items by title in the locale's collation (ascending or descending as the order says),
     * notes of equal titles the latest updated first; pinnedFirst puts pinned items before the
     * others.
     */
    fun sort(items: List<SortItem>, order: NoteSortOrder, locale: Locale, pinnedFirst: Boolean): List<SortItem> {
        val collator = Collator.getInstance(locale)
        val byTitle = Comparator<SortItem> { a, b -> collator.compare(a.title.orEmpty(), b.title.orEmpty()) }
        val titled = if (order.isDesc()) byTitle.reversed() else byTitle
        val sorted = items.sortedWith(titled.thenByDescending { it.updatedAt ?: 0L })
        return if (pinnedFirst) sorted.sortedByDescending { it.isPinned } else sorted
    }
}
