package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity
import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// What the first commit's note detail page (NoteDetailScreen, NoteDetailBody and the top bar
// NoteDetailContent in DocumentOpener.kt) calls and the first commit lacks, written from those
// calls.

/** The page's note: while it loads, loaded, or not found. */
enum class NoteLoadState { Loading, Loaded, Failed }

/** The page's search bar over the ask chat and its sheets (the chat's sheets and bar wait with the ask part). */
class NoteSearchState {
    val searchBar = SearchBarState()
    val showFilterSheet = mutableStateOf(false)
    val showSessionSheet = mutableStateOf(false)
}

/** Whether the search bar is open; the page hides its top bar and chat input while it is. */
class SearchBarState {
    val active = mutableStateOf(false)
}

/** The title's size and the field's shape on the page. */
object NoteTheme {
    object dimens {
        val titleFontSize = 18.sp
    }

    object shapes {
        val titleField = RoundedCornerShape(8.dp)
    }
}

/** A round icon button of the top bar: the icon given (a painter), a tap and a long press. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TopBarIconButton(
    icon: Any,
    containerColor: Color = Color.Transparent,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    Box(
        Modifier.size(40.dp).clip(CircleShape).background(containerColor)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick).testTag("top_bar_back"),
        contentAlignment = Alignment.Center,
    ) {
        if (icon is Painter) Icon(icon, null, Modifier.fillMaxSize(0.6f), colorResource(R.color.text_secondary))
    }
}

/** One action of the top bar's row: its icon, the icon's share of the button, its tap. */
class TopBarAction(val icon: Painter, val iconScale: Float = 0.78f, val onClick: () -> Unit)

/** The top bar's actions in a row, in the order given. */
@Composable
fun TopBarActions(actions: List<TopBarAction>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        actions.forEachIndexed { index, action ->
            Box(Modifier.testTag("top_bar_action_$index")) {
                IconSlot(action.icon, action.iconScale, onClick = action.onClick)
            }
        }
    }
}

/**
 * The page's list under its top bar (NoteDetailBody's call): the note's title (NoteTitleField,
 * saved on Enter), its content rows (getNoteDetailContentList: the note's text, then each memo's)
 * and its attachments (getNoteImageItems). A row of a long recording opens the long audio page
 * (onOpenLink), another recording plays in AudioPlayActivity (Play); of the attachments, an image or a
 * document goes to onAttachmentClick, and a link, a recording and an analyzed recording open as
 * the first commit's handleAttachmentClick opens them. The ask chat's rows (messages, search
 * matches, the transcript and its player) wait with the ask part.
 */
@Composable
fun NoteDetailList(
    listState: LazyListState,
    nestedScroll: NestedScrollConnection,
    topPadding: Float,
    note: State<NoteRecord?>,
    context: Context,
    viewModel: NoteDetailViewModel,
    editing: MutableState<Boolean>,
    scope: CoroutineScope,
    items: NoteDetailImageItems?,
    onAttachmentClick: (NoteItem) -> Unit,
    contentList: List<NoteDetailContent2>,
    onOpenLink: (NoteDetailContent2, Boolean) -> Unit,
    focusRequester: FocusRequester,
) {
    val highlighted = remember { mutableStateOf(false) }
    LazyColumn(Modifier.fillMaxSize().nestedScroll(nestedScroll), listState) {
        item { Spacer(Modifier.height(topPadding.dp)) }
        item {
            NoteTitleField(
                note.value?.title, note.value?.updateTime?.time ?: 0L, highlighted, focusRequester, editing,
                { title -> scope.launch { viewModel.saveTitle(title) } }, 0,
            )
        }
        items(contentList) { row ->
            val long = row.usesLongAudioLayout
            Text(
                row.content,
                Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp).testTag(row.memoId ?: "content")
                    .then(if (long) Modifier.clickable { onOpenLink(row, false) } else Modifier),
            )
            // The page's own player of a row (its AudioPlayer and playback state) waits with the
            // memo card: a row's recording plays in the player page.
            if (!long && row.audioPath.isNotEmpty()) {
                TextButton(
                    onClick = { openPlayer(context, row.noteId, row.memoId) },
                    Modifier.testTag("play_${row.memoId ?: row.noteId}"),
                ) { Text(stringResource(R.string.note_detail_play)) }
            }
        }
        items(items?.images.orEmpty()) { item ->
            val label = when (item) {
                is NoteItem.LinkItem -> item.title?.takeIf { it.isNotBlank() } ?: item.desc.orEmpty()
                is NoteItem.AudioItem -> item.title
                is NoteItem.DocumentItem -> item.title.orEmpty()
                else -> item.toString()
            }
            val tag = when (item) {
                is NoteItem.LinkItem -> "link_${item.linkId}"
                is NoteItem.AudioItem -> "audio_${item.memoId ?: item.noteId}"
                is NoteItem.DocumentItem -> "document_${item.documentId}"
                is NoteItem.ImageItem -> "image_${item.id}"
                else -> "attachment"
            }
            Text(
                label,
                Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp).testTag(tag).clickable {
                    when (item) {
                        is NoteItem.LinkItem -> context.startActivity(
                            Intent(context, NoteLinkDetailActivity::class.java).putExtra("noteId", item.noteId).putExtra("linkId", item.linkId),
                        )
                        is NoteItem.AudioItem ->
                            if (item.analyzed) openLongAudio(context, item.noteId, item.memoId, true)
                            else openPlayer(context, item.noteId, item.memoId)
                        else -> onAttachmentClick(item)
                    }
                },
            )
        }
    }
}

private fun openPlayer(context: Context, noteId: String, memoId: String?) {
    context.startActivity(Intent(context, AudioPlayActivity::class.java).putExtra("noteId", noteId).putExtra("memoId", memoId))
}
