/*
 * Holds the state behind a notes page: the given repositories, helpers built from them, snapshot
 * lists Compose can observe, and flags read from stored preferences at construction.
 * loadSearchItems rebuilds searchItems by turning each saved note into one item and each of its
 * memos into a further item that points back to that note. createPlayerController returns the
 * single searchHistory player after pointing it at the chosen item's path.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel

/**
 * application goes to AndroidViewModel and is also kept as a property. Its JVM getter is renamed
 * so it does not clash with AndroidViewModel's own getApplication.
 */
class SearchViewModel2(
    val repository: NoteRepository2,
    val searchParams: NoteRepository,
    @get:JvmName("getDriftApplication") val application: Application,
) : AndroidViewModel(application) {
    /**
     * Read once at construction; later calls see whatever repository.noteChanges returned then.
     */
    val notesFlow = repository.noteChanges

    val filterNotesUseCase =
        FilterNotesUseCase(
            application,
            repository,
            searchParams,
        )
    val searchHistory = AudioPlayerState()

    val folderSource = ShareActionSheetState(repository)

    @JvmField
    val recentsStore = ShareImageSheetState(application)

    val searchItems = SnapshotStateList<ShellEchoPageItem>()
    /** The auto-play's page turns (FetchTodayNotesJob collects them while auto-play is on). */
    val scrollTimer = ScrollTimer(5_000L)
    /**
     * Each initializer here reads findConfig() at construction. Later preference changes reach
     * these states only if something assigns them.
     */
    val autoPlayEnabled = mutableStateOf(
        application.getPreferences().findConfig().autoPlay
    )
    val sortByCreatedAt = mutableStateOf(
        application.getPreferences().findConfig().createdAtSort
    )
    /**
     * A null content gives an empty list, so folderOptions and tagOptions start empty instead of
     * failing.
     */
    val folderOptions = SnapshotStateList<FolderContent.Item>().also {
        it.addAll(application.getPreferences().findConfig().content?.folders ?: emptyList())
    }
    val tagOptions = SnapshotStateList<String>().also {
        it.addAll(application.getPreferences().findConfig().content?.tags ?: emptyList())
    }

    /** Loads the notes and their memos into [searchItems], sorted when the created-at sort is on. */
    suspend fun loadSearchItems() {
        // Loaded notes pass through saveNotes with false. Items are built from the notes it
        // returns, not from loadedNotes.
        val loadedNotes = NoteQueries.loadNotes(application, repository, searchParams)
        val notes = repository.saveNotes(loadedNotes, false)
        val newItems = ArrayList<ShellEchoPageItem>()
        for (note in notes) {
            // Only the first audio entry supplies the note item's path. A null or empty list
            // leaves the path null.
            val firstAudio = note.audioList?.firstOrNull()
            val coverPath = firstAudio?.getLocalFilePath(application)
            // Notes and memos without a colour fall back to #F4E9B1.
            val colorHex = note.color ?: "#F4E9B1"
            newItems.add(
                ShellEchoPageItem(
                    id = note.id,
                    noteRecord = note,
                    content = note.content,
                    path = coverPath,
                    color = colorHex,
                    createdTime = note.createTime,
                    editedTime = note.editTime,
                ),
            )
            // Memo items follow their note directly, so without sorting a note with two memos
            // yields note, memo, memo. Each memo item keeps noteRecord pointing at the parent
            // note.
            val memoNotes = note.memoList
            if (memoNotes != null) {
                for (memo in memoNotes) {
                    val memoColor = memo.color ?: "#F4E9B1"
                    newItems.add(
                        ShellEchoPageItem(
                            id = memo.id,
                            noteRecord = note,
                            content = memo.content,
                            path = memo.getLocalFilePath(application),
                            color = memoColor,
                            createdTime = memo.createTime,
                            editedTime = memo.editTime,
                        ),
                    )
                }
            }
        }
        // Sorting is skipped for zero or one item, since the order cannot change.
        if (sortByCreatedAt.value && newItems.size > 1) {
            newItems.sortWith(ItemOrderComparator<ShellEchoPageItem>())
        }
        // searchItems is touched only after every item is built, so an exception while loading
        // leaves the previous items in place.
        searchItems.clear()
        searchItems.addAll(newItems)
    }

    /** Bumped to reload the drift's items (the page's load is keyed on it). */
    var refreshKey by mutableIntStateOf(0)

    /** The page's player: the drift's player, with the item's recording (when it has one) as its source. */
    fun createPlayerController(items: List<ShellEchoPageItem>, page: Int): PlayerController {
        // An index outside items, or an item without a path, leaves the player's source unchanged.
        // The same searchHistory instance is returned for every page.
        items.getOrNull(page)?.path?.let { searchHistory.setSource(it) }
        return searchHistory
    }
}
