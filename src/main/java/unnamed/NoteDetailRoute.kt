package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity
import com.lorleto.prirelia.common.ui.note.detail.editor.SummaryEditorActivity
import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity
import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity
import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The note detail screen's page (the first commit lacks it; written from NoteDetailComposeActivity's
 * call): the note of its view model (its title, or the title the search gave while it loads, its
 * summary and text), Close, a recording added to the note, and the note's editors that the detail
 * screen opens: its summary (SummaryEditorActivity) and its images (ImageManagerActivity, as
 * `openImageManager` opens it), and the note's links (NoteLinkDetailActivity). The first commit's fuller page (`NoteDetailScreen`, with the ask
 * chat) is not in the build.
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
    val note = viewModel.noteState.collectAsState().value
    val scope = rememberCoroutineScope()
    AppTheme {
        Column(Modifier.fillMaxSize().statusBarsPadding().padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onClose) { Text(stringResource(R.string.note_detail_close)) }
                Text(
                    note?.title?.takeIf { it.isNotEmpty() } ?: noteTitle.orEmpty(),
                    Modifier.weight(1f).testTag("title"),
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            Row {
                TextButton(onClick = {
                    context.startActivity(Intent(context, SummaryEditorActivity::class.java).putExtra("noteId", noteId))
                }) { Text(stringResource(R.string.note_detail_summary)) }
                TextButton(onClick = {
                    context.startActivity(Intent(context, ImageManagerActivity::class.java).putExtra("noteId", noteId).putExtra("fromNoteDetail", true))
                }) { Text(stringResource(R.string.note_detail_images, note?.images.orEmpty().size)) }
                TextButton(onClick = onAddAudioNote) { Text(stringResource(R.string.note_detail_record)) }
                TextButton(onClick = { note?.let { scope.launch { requestNoteShare(context, scope, it, viewModel.shareService) } } }) {
                    Text(stringResource(R.string.note_detail_share))
                }
            }
            Column(Modifier.verticalScroll(rememberScrollState())) {
                note?.summary?.takeIf { it.isNotEmpty() }?.let { Text(it, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge) }
                // The note's content rows as the first commit's page lists them
                // (getNoteDetailContentList: the note's text, then each memo's shown content).
                // A row with a recording (the note's first audio, or the memo's) plays it: the
                // player with the note's id and the memo's.
                note?.let { getNoteDetailContentList(it, context) }.orEmpty().forEach { row ->
                    Text(row.content, Modifier.padding(vertical = 4.dp).testTag(row.memoId ?: "content"))
                    if (row.audioPath.isNotEmpty()) {
                        TextButton(onClick = {
                            context.startActivity(Intent(context, AudioPlayActivity::class.java).putExtra("noteId", row.noteId).putExtra("memoId", row.memoId))
                        }, Modifier.testTag("play_${row.memoId ?: row.noteId}")) { Text(stringResource(R.string.note_detail_play)) }
                    }
                }
                // Its attachments in the first commit's list (getNoteImageItems: documents, links,
                // conversation audio and memo recordings, oldest first): a link opens its detail
                // page as the first commit's attachment click does (handleAttachmentClick's link
                // branch, NoteDetailAttachmentClickCoroutine), a recording the player with the
                // note's id (its audio branch), a document the document viewer (openLocation's
                // file branch).
                note?.let { getNoteImageItems(context, it).images }.orEmpty().forEach { item ->
                    when (item) {
                        is NoteItem.LinkItem -> TextButton(onClick = {
                            context.startActivity(Intent(context, NoteLinkDetailActivity::class.java).putExtra("noteId", noteId).putExtra("linkId", item.linkId))
                        }, Modifier.testTag("link_${item.linkId}")) { Text(item.title?.takeIf { it.isNotBlank() } ?: item.desc.orEmpty()) }
                        is NoteItem.AudioItem -> TextButton(onClick = {
                            context.startActivity(Intent(context, AudioPlayActivity::class.java).putExtra("noteId", item.noteId).putExtra("memoId", item.memoId))
                        }, Modifier.testTag("audio_${item.memoId ?: item.noteId}")) { Text(item.title) }
                        is NoteItem.DocumentItem -> TextButton(onClick = {
                            context.startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("name", item.name).putExtra("path", item.path)
                                .putExtra("documentId", item.documentId).putExtra("noteId", item.noteId))
                        }, Modifier.testTag("document_${item.documentId}")) { Text(item.title.orEmpty()) }
                        else -> Unit
                    }
                }
            }
        }
        addNoteSheet(viewModel.shareService)
    }
}

/**
 * Opens the note's share sheet as the first commit's top bar does (`shareNoteContent` in
 * DocumentOpener.kt, out of the build): the note's text (its title line, when it has one, over its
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
