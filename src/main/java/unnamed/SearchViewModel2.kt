package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel

class SearchViewModel2(
    val repository: NoteRepository2,
    val searchParams: StorageManager,
    val application: Application,
) : AndroidViewModel(application) {
    val notesFlow = repository.notesFlow

    val filterNotesUseCase =
        FilterNotesUseCase(
            application,
            repository,
            searchParams,
        )
    val searchHistory = AudioPlayerViewModel()

    val folderSource = ShareService(repository)

    val recentsStore = ShareImageSheetState(application)

    val searchItems = SnapshotStateList<ShellEchoPageItem>()
    val autoPlayEnabled = mutableStateOf(
        ConfigRepository.getSettings(application).driftConfig.autoPlay
    )
    val sortByCreatedAt = mutableStateOf(
        ConfigRepository.getSettings(application).driftConfig.createdAtSort
    )
    val folderOptions = SnapshotStateList<SearchContent.Folder>().also {
        it.addAll(ConfigRepository.getSettings(application).driftConfig.content?.folders ?: emptyList())
    }
    val tagOptions = SnapshotStateList<String>().also {
        it.addAll(ConfigRepository.getSettings(application).driftConfig.content?.tags ?: emptyList())
    }

    /** Loads the notes and their memos into [searchItems], sorted when the created-at sort is on. */
    suspend fun loadSearchItems() {
        val loadedNotes = NoteQueries.loadNotes(application, repository, searchParams)
        // Items are built from the notes returned by saveNotes, not from the freshly loaded list.
        val notes = repository.saveNotes(loadedNotes, false)
        val newItems = ArrayList<ShellEchoPageItem>()
        for (note in notes) {
            val firstAudio = note.getAudioList()?.let { it.firstOrNull() }
            val coverPath = firstAudio?.getLocalFilePath(application)
            // Notes without a color, and memos at 412, fall back to "#F4E9B1".
            val colorHex = note.getColor() ?: "#F4E9B1"
            newItems.add(
                ShellEchoPageItem(
                    id = note.getId(),
                    note = note,
                    title = note.getContent(),
                    coverPath = coverPath,
                    colorHex = colorHex,
                    createdAt = note.getCreateTime(),
                    editedAt = note.getEditTime(),
                ),
            )
            // Each memo follows its note and carries the parent note, so acting on a memo item
            // acts on that note.
            val memoNotes = note.getMemoList()
            if (memoNotes != null) {
                for (memo in memoNotes) {
                    val memoColor = memo.driftColor ?: "#F4E9B1"
                    newItems.add(
                        ShellEchoPageItem(
                            id = memo.getId(),
                            note = note,
                            title = memo.getContent(),
                            coverPath = memo.getLocalFilePath(application),
                            colorHex = memoColor,
                            createdAt = memo.getCreateTime(),
                            editedAt = memo.getEditTime(),
                        ),
                    )
                }
            }
        }
        // Without the created-at sort, items stay in note order with memos after their note.
        if ((sortByCreatedAt.value as Boolean) && newItems.size > 1) {
            ebc.q(newItems, ItemOrderComparator())
        }
        // The list is replaced only after every item is built, so a failure while loading leaves
        // the previous items in place.
        searchItems.clear()
        searchItems.addAll(newItems)
    }
}
