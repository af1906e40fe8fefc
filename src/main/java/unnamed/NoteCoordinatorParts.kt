package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import java.io.File

// What the main screen's notes list (NoteComposeFragment.kt: NoteCoordinatorColumn, its greeting and
// its cards) calls and no file holds, written from those callers.

/**
 * The main screen's size state that the page hands its notes list (NoteComposeScreen's sizeState).
 * The list's built pieces read none of it; the insets and paddings that its other pieces read stay
 * out with them (NoteComposeFragmentResults.kt).
 */
class SizeStateHolder

/** The shadow of a note card in the regular (not compact) layout. */
val CardElevation = 2.dp

/** A mark a card's status row may carry; the list's built cards pass none. */
enum class BadgeType

/**
 * The greeting's time of day as the list took it (once, then again on each resume): the greeting
 * the app picks for this part of the day (TextUtils3.pickGreeting).
 */
data class GreetingTime(val template: TextUtils3.GreetingTemplate) {
    companion object {
        fun current(): GreetingTime = GreetingTime(TextUtils3.pickGreeting())
    }
}

/** The home list's title: the greeting of the time of day, with the user's name where it takes one. */
@Composable
fun GreetingTitle(greetingTime: GreetingTime, name: String?) {
    val greeting = stringResource(greetingTime.template.textResId)
    Text(
        text = if (greetingTime.template.showUserName && !name.isNullOrBlank()) "$greeting, $name" else greeting,
        color = colorResource(R.color.text_primary),
        fontSize = 28.sp,
        fontWeight = FontWeight.ExtraBold,
    )
}

/** The indicator of the list's pull to refresh, at the top of the list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteRefreshIndicator(sizeState: SizeStateHolder, state: PullToRefreshState, refreshing: Boolean) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        PullToRefreshDefaults.Indicator(state = state, isRefreshing = refreshing)
    }
}

/** The painter of an image the card shows by its uri. */
@Composable
fun rememberUriPainter(uri: Uri): Painter = rememberAsyncImagePainter(uri)

/**
 * A card's status row: a leading mark, the text (the pinned or trashed label, or the date), and the
 * mark of the note's first attachment's kind at its end.
 */
@Composable
fun drawStatusRow(
    badgeType: BadgeType?,
    icon: PreviewMedia?,
    iconAlpha: Float?,
    leadingIconRes: Int?,
    text: String,
    iconRes: Int?,
    color: Color = colorResource(R.color.note_time_text),
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (leadingIconRes != null) {
            Icon(painterResource(leadingIconRes), contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
            Spacer(Modifier.width(4.dp))
        }
        Text(text, color = color, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
        if (iconRes != null) {
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp).alpha(iconAlpha ?: 1f), tint = color)
        }
    }
}

/**
 * What the list shows inside its pull to refresh (written from its caller, NoteCoordinatorColumn):
 * the greeting above the notes of the list shown, from the app's database, a card each (NoteCard, with
 * the note's stored images, as the first commit's NoteItem hands them); a
 * list in the linear and card layouts, a staggered grid of two columns in the grid layout (the first
 * commit's compiled form of this content, ChartContent.java, draws ResultsPanel for LINEAR, the lazy
 * column drawNoteSheet for CARD and the staggered grid drawNoteSheetAlt for GRID, which stay out); a
 * card's date is the one the list sorts by, and a tap opens its note.
 */
@Composable
fun NoteCoordinatorContent(
    noteViewModel: NoteViewModel2,
    sortOrderState: State<NoteSortOrder>,
    sizeState: SizeStateHolder,
    onBack: (NoteRecord) -> Unit,
    layoutModeState: State<LayoutMode>,
    viewModel: MainViewModel,
    onSelect: (CalendarEvent) -> Unit,
) {
    // The query runs on the IO threads and the list's state is set on the UI thread: a write from another
    // thread while the layout switches could leave the new list without the notes.
    val notes = remember(noteViewModel) { noteViewModel.noteListFlow.flowOn(Dispatchers.IO) }.collectAsState(initial = emptyList())
    val context = LocalContext.current
    val linear = layoutModeState.value == LayoutMode.LINEAR
    val byUpdate = sortOrderState.value == NoteSortOrder.UPDATE_DESC || sortOrderState.value == NoteSortOrder.UPDATE_ASC
    val card = @Composable { note: NoteRecord ->
        NoteCard(
            title = note.title,
            summary = note.summary?.takeIf { it.isNotBlank() } ?: note.content,
            attachments = note.imageList.orEmpty().mapNotNull { image -> image.getLocalFilePath(context)?.let { PreviewMedia.ImageItem(image.id, Uri.fromFile(File(it))) } },
            body = note.tags.orEmpty().joinToString(" ") { "#$it" },
            showDate = note.isPinned,
            originalDeviceTime = note.isTrashed,
            isAttachment = false,
            filePath = null,
            creationDate = note.createTime,
            updateDate = note.updateTime,
            isProfileHighlightedNote = false,
            totalPages = null,
            totalTextPages = null,
            badgeType = null,
            isJournalPage = false,
            journalId = 0,
            isProcessing = byUpdate,
            onClick = { onBack(note) },
            onLongClick = {},
            preBuiltTitleState = null,
            preBuiltSummaryState = null,
            isCompactMode = !linear,
            trailingContent = null,
        )
    }
    val padding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp)
    if (linear || layoutModeState.value == LayoutMode.CARD) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item(key = "greeting") { drawNoteGreetingLabel(noteViewModel, expanded = false, modifier = Modifier) }
            items(notes.value, key = { it.id }) { card(it) }
        }
    } else {
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = padding,
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item(key = "greeting", span = StaggeredGridItemSpan.FullLine) {
                drawNoteGreetingLabel(noteViewModel, expanded = false, modifier = Modifier)
            }
            items(notes.value, key = { it.id }) { card(it) }
        }
    }
}
