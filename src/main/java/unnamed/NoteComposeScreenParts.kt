package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The main screen's page beside the sidebar (written from its caller, NoteComposeScreen): the notes
 * feed while the root page is the feed. The other root pages (a chat, a note's ask session, the
 * personalize-AI page, the scheduled tasks, the voice keyboard page) wait for the ask part's screens.
 */
@Composable
internal fun NoteDrawerContent(
    rootViewModel: MainRootViewModel,
    drawerState: RevealDrawerState,
    activeChatId: MutableState<String?>,
    homeViewState: ChatScreenState,
    isSelectionMode: Boolean,
    context: Context,
    noteViewModel: NoteViewModel2,
    mainViewModel: MainViewModel,
    onEventSelected: (CalendarEvent) -> Unit,
    scope: CoroutineScope,
    onDismiss: (Any?) -> Unit,
    uriImporter: UriImporter,
    mediaSelector: MediaSelector,
    onNoteSelected: (NoteRecord) -> Unit,
) {
    if (homeViewState == ChatScreenState.IdleState) {
        LanguageSettingsUi.NotePageContent(noteViewModel, mainViewModel, uriImporter, mediaSelector, onNoteSelected, onEventSelected)
    }
}

/**
 * The notes list of the main screen's feed (written from its caller, NotePageContent; its fuller
 * form, NoteComposeFragment.kt's NoteCoordinatorColumn, is not in the build): the notes of the list
 * shown, from the app's database, queried again on each change; a title a row, a tap opens the note.
 */
@Composable
fun NoteEditorContent(
    noteViewModel: NoteViewModel2,
    mainViewModel: MainViewModel,
    onNoteSelected: (NoteRecord) -> Unit,
    onEventSelected: (CalendarEvent) -> Unit,
) {
    val notes = noteViewModel.noteListFlow.collectAsState(initial = emptyList(), context = Dispatchers.IO)
    LazyColumn(Modifier.fillMaxSize()) {
        items(notes.value, key = { it.id }) { note ->
            Text(
                note.title,
                Modifier.fillMaxWidth().clickable { onNoteSelected(note) }.padding(horizontal = 16.dp, vertical = 12.dp),
                color = colorResource(2131099920),
            )
        }
    }
}

/**
 * Back on the main screen (written from its caller, NoteComposeScreen, which takes it only while the
 * sidebar is open or the root page is not the feed): closes the sidebar, else goes back to the feed.
 */
internal fun NoteBackPressed(drawerState: RevealDrawerState, homeViewState: ChatScreenState, rootViewModel: MainRootViewModel) {
    if (drawerState.isOpen()) drawerState.requestClose() else if (homeViewState != ChatScreenState.IdleState) rootViewModel.openFeed()
}
