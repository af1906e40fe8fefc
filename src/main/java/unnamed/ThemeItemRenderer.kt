/*
 * Draws one note row in a composable list. It first gives the row's key holder to the view model.
 * It then shows a ResultCard that is highlighted when the note is selected in selection mode or is
 * the current note, passing the click and transcribe actions through.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

/**
 * Renders a note item of the list.
 */
class ThemeItemRenderer(
    val viewModel: NoteViewModel2,
    val selection: DrawerStateHolder,
    val uiState: State<ListItem>,
    val titles: Map<String, String>,
    val updateState: NoteSortOrder,
    val onClick: (NoteRecord) -> Unit,
    val scope: CoroutineScope,
    val navigateToTranscribe: TranscribeNavigator,
) {
    @Composable
    fun render(note: NoteRecord) {
        val dragKey = remember { mutableStateOf(0L) }
        // Runs when the row enters composition and hands dragKey to the view model.
        LaunchedEffect(Unit) {
            viewModel.trackItemKey(note, dragKey)
        }
        // The item content is recreated whenever the key changes
        key(dragKey.value) {
            val selected = selection.selectedIds.contains(note.noteId)
            val active = selected && selection.selectionEnabled.value
            val canEnter = viewModel.currentNote.value?.noteId == note.noteId
            // Reports to the view model each time canEnter changes.
            LaunchedEffect(canEnter) {
                viewModel.onCurrentItemChanged(canEnter)
            }
            // A folder title appears only in the All list, and only when the note's folder id has
            // an entry in titles.
            val sourceTitle = if (uiState.value is ListItem.All) note.folderId?.let { titles[it] } else null
            ResultCard(
                note,
                sourceTitle,
                active || canEnter,
                if (active && uiState.value is ListItem.All) 2131099962 else 2131099779,
                updateState.isUpdate(),
                { selection.onItemClick(note, onClick) },
                { target -> navigateToTranscribe.open(scope, target) },
            )
        }
    }
}
