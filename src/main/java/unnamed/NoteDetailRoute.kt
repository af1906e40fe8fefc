package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorleto.prirelia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The note detail screen's page as NoteDetailComposeActivity calls it (the first commit lacks the
 * route; written from the activity's call): the first commit's page, NoteDetailScreen
 * (DocumentOpener.kt), on the activity's view model; its back button closes the screen, and a
 * long recording's row opens the long audio page (openLongAudio). The page records through its
 * ask chat input (AskChatInput), which waits with the ask part: until it comes, the activity's
 * Record (the microphone's permission, then the audio note page) stands under the page.
 */
@Composable
fun NoteDetailRoute(
    noteId: String,
    noteTitle: String?,
    onClose: () -> Unit,
    onAddAudioNote: () -> Unit,
) {
    val viewModel: NoteDetailViewModel = viewModel()
    val context = LocalContext.current
    AppTheme {
        Column(Modifier.fillMaxSize()) {
            Box(Modifier.weight(1f)) {
                NoteDetailScreen(
                    viewModel,
                    onOpenLink = { row, preferSummaryTab -> openLongAudio(context, row.noteId, row.memoId, preferSummaryTab) },
                    onBack = onClose,
                    onClose = onClose,
                    onEdit = onClose,
                )
            }
            TextButton(onClick = onAddAudioNote, Modifier.navigationBarsPadding()) { Text(stringResource(R.string.note_detail_record)) }
        }
        addNoteSheet(viewModel.shareService)
    }
}

/**
 * Opens the note's share sheet as the first commit's top bar does (its `shareNoteContent`, which
 * waits in DocumentOpenerWaiting.kt): the note's text (its title line, when it has one, over its
 * content), the click location "note_top", the note's id with that text as the pending share (the
 * sheet's shared-link header), and the sheet's actions; a note's own share makes no new note. Of
 * the actions, the system share sends the text and PDF prints the note's page (its title, times
 * and text, HtmlExporter) and shares the file (sharePdf), and Word writes the note to a .docx and
 * shares it (ShareService.export, which is shareNote of ShareNoteSuspend.kt); the others' bodies
 * (ShareService's copyText, trackShare) stand nowhere and do nothing yet.
 */
suspend fun requestNoteShare(context: Context, scope: CoroutineScope, note: NoteRecord, share: ShareActionSheetState) {
    val title = note.title
    val text = (if (title.isNotEmpty()) title + "\n" else "") + note.content
    share.request(context, text, title, "note_top", Pair(note.id, text), null, false,
        {}, { shareText(context, "", text) }, {},
        { sharePdf(context, title, HtmlExporter.INSTANCE.buildHtml(context, title, note.content, note.createTime, note.updateTime)) },
        { scope.launch { shareNote(context, note) } })
}
