/*
 * Holds the note detail screen's helpers, in Compose and in suspend code. DocumentActions draws a
 * right-aligned row of optional icon actions, one of which opens a share popup. stepPreview moves
 * the search bar's current match and passes that match's position to scrollToVisible.
 * scrollToVisible adds the position to a base index built from the content list size and the
 * note's optional sections. The two share functions build the text and hand ShareService callbacks
 * that call back into ShareService and ShareTracker. The rest check their input before acting.
 */
package unnamed
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.lorleto.prirelia.common.ui.ask.AskChatColumnEffect
import com.lorleto.prirelia.common.ui.ask.AskChatContainer
import com.lorleto.prirelia.common.ui.ask.AskChatInput
import com.lorleto.prirelia.common.ui.ask.AskSessionLifecycle
import com.lorleto.prirelia.common.ui.ask.ChatFilterSheet
import com.lorleto.prirelia.common.ui.ask.ChatSearchBar
import com.lorleto.prirelia.common.ui.ask.ChatSessionSheet
import com.lorleto.prirelia.common.ui.ask.collectSessionOptions
import com.lorleto.prirelia.common.ui.ask.findMatches
import com.lorleto.prirelia.common.ui.ask.groupSessions
import com.lorleto.prirelia.common.ui.ask.scrollToItemWithOffset
import com.lorleto.prirelia.common.ui.ask.snapshotMessages
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity
import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity
import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity
import com.lorleto.prirelia.common.ui.todo.TodoActionSheet
import com.lorleto.prirelia.common.ui.todo.TodoEditorDialog
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import com.lorleto.prirelia.common.ui.voice.VoiceState
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Each icon appears only when its callback is non-null, in the order first, fourth, third, fifth;
 * elevation is the gap between the icons in dp.
 */
@Composable
fun DocumentActions(
    title: String?,
    subtitle: String,
    source: PositionPopupState,
    onFirst: (() -> Unit)? = null,
    onSecond: (() -> Unit)? = null,
    onThird: (() -> Unit)? = null,
    onFourth: (() -> Unit)? = null,
    onFifth: (() -> Unit)? = null,
    elevation: Float = 12f,
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Row(horizontalArrangement = Arrangement.spacedBy(elevation.dp, Alignment.End)) {
        if (onFirst != null) {
            // The first icon runs onSecond when one is given and falls back to onFirst; onSecond
            // has no icon of its own.
            IconSlot(painterResource(2131231216), 0.62f, onClick = {
                if (onSecond != null) onSecond() else onFirst()
            })
        }
        if (onFourth != null) {
            IconSlot(painterResource(2131231382), 0.78f, colorResource(2131099816), onClick = { onFourth() })
        }
        if (onThird != null) {
            IconSlot(painterResource(2131231400), 0.66f, onClick = { onThird() })
        }
        if (onFifth != null) {
            // remember without keys keeps the first anchor state for this composable's lifetime,
            // so the popup state survives recomposition.
            val anchorState = remember { PopupAnchorState(source, PopupPlacement.Center) }
            PopupBox(
                anchorState,
                { ShareAnchorButton(onFifth, scope, anchorState, context, subtitle, density, title) },
                { PopupHint(scope, anchorState) },
            )
        }
    }
}

/**
 * Moves the current match by step with wrap-around: with 5 matches, step 1 from 4 gives (4+1+5)%5
 * = 0, and step -1 from 0 gives 4. Adding count keeps the sum non-negative for steps down to
 * -count. With no matches the index is left unchanged.
 */
fun stepPreview(
    searchBar: SearchBarState,
    matches: List<SearchMatch>,
    scope: CoroutineScope,
    note: State<NoteRecord?>,
    contentList: List<NoteContentItem>,
    hasMessages: Boolean,
    listState: LazyListState,
    step: Int,
) {
    val currentIndex = searchBar.currentIndex
    if (matches.isEmpty()) return
    val count = matches.size
    val index = (currentIndex.intValue + step + count) % count
    currentIndex.intValue = index
    // The scroll suspends, so it runs in scope; the index is set first, so the bar shows the new
    // match before the list moves.
    scope.launch {
        scrollToVisible(note, contentList, hasMessages, listState, matches[index].position, null)
    }
}

/**
 * Scrolls the list to a base index plus extra, clamped to the list's items; a null offset aligns
 * the item at offset 0, and any other offset goes to scrollToItemWithOffset.
 */
suspend fun scrollToVisible(
    note: State<NoteRecord?>,
    contentList: List<NoteContentItem>,
    hasMessages: Boolean,
    listState: LazyListState,
    extra: Int,
    offset: Float?,
) {
    val noteRecord = note.value
    var hasTranscript = false
    // A transcript item counts only for status 0 or 3, and then only when the note has text or at
    // least one audio.
    if (noteRecord != null && (noteRecord.status == 0 || noteRecord.status == 3)) {
        hasTranscript = if (TextUtils.isEmpty(noteRecord.text)) {
            val audios = noteRecord.audios
            !(audios == null || audios.isEmpty())
        } else {
            true
        }
    }
    val size = contentList.size
    val isPublic = noteRecord != null && noteRecord.isPublic
    // The base counts the content items plus two more, or plus three when the note is public.
    var headerCount = size + 2
    if (isPublic) {
        headerCount = size + 3
    }
    // For example, 4 content items on a public note with a transcript and messages give 4+3+1+1 =
    // 9; an extra of 2 then targets 11.
    val index = (if (hasTranscript) headerCount + 1 else headerCount) + (if (hasMessages) 1 else 0)
    val last = listState.layoutInfo.totalItemsCount - 1
    // An empty list gives last = -1; returning here avoids coerceIn with an empty range, which
    // throws.
    if (last < 0) return
    // Clamping keeps a match position that is too large inside the list.
    val target = (index + extra).coerceIn(0, last)
    if (offset == null) {
        listState.scrollToItem(target, 0)
    } else {
        scrollToItemWithOffset(listState, target, offset)
    }
}

@Composable
fun ShareSheetHeader(enabled: Boolean, onClick: () -> Unit) {
    // The Column stays in place while enabled toggles, so animateContentSize animates the banner
    // as it appears and disappears.
    Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
        if (enabled) {
            Row(
                modifier = Modifier.padding(bottom = 12.dp).fillMaxWidth().clip(CircleShape)
                    .background(colorResource(2131099925))
                    // Swallows taps so they do not reach the content below
                    .pointerInput(Unit) { detectTapGestures { } }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(2132018606), color = colorResource(2131099922), fontSize = 16.sp)
                // The spacer pushes the icon button to the row's end.
                Spacer(Modifier.weight(1f))
                SmallIconButton(
                    size = 20f,
                    icon = painterResource(2131231408),
                    tint = colorResource(2131099921),
                    onClick = { onClick() },
                )
            }
        }
    }
}

suspend fun applyPendingText(store: PendingTextStore, viewModel: NoteDetailViewModel) {
    // A null or empty result from the store is ignored, so the view model receives only non-empty
    // text.
    val text = store.take(null)
    if (text == null || text.length == 0) return
    viewModel.applySharedText(text)
}

suspend fun runIfConfirmed(checker: AccessChecker, action: suspend () -> Unit) {
    // Only a result of exactly true runs the action; false, or null if the checker returns one,
    // skips it.
    if (checker.isGranted() != true) return
    action()
}

suspend fun shareNote(
    context: Context,
    scope: CoroutineScope,
    note: NoteRecord,
    item: NoteContentItem,
    share: ShareService,
    tracker: ShareTracker,
    target: String?,
) {
    // With title "A" and content "B", prefix is "A\n" and text is "A\nB"; an empty title gives an
    // empty prefix and the content alone.
    val prefix = if (item.title.length > 0) item.title + "\n" else ""
    val text = prefix + item.content
    // Copy and export launch in scope, so those callbacks return at once; the other callbacks call
    // straight through.
    share.shareText(
        context,
        text,
        prefix,
        target,
        { scope.launch { share.copyText(context, text) } },
        { share.shareAsText(context, prefix, text) },
        { tracker.trackShare(note, context, item) },
        { share.shareAsImage(context, note, item) },
        { scope.launch { share.export(context, note, item) } },
    )
}

suspend fun shareNoteContent(
    context: Context,
    scope: CoroutineScope,
    note: NoteRecord,
    share: ShareService,
    tracker: ShareTracker,
    subject: String? = null,
    title: String? = note.title,
    link: String? = subject,
    origin: String = "note_top",
) {
    val cover = note.imageUrl
    // The built text is timed under SHARE_CONTENT_BUILD, with a lambda that gives the note id.
    val built = PerfTracer.trace(PerfStage.SHARE_CONTENT_BUILD, { note.buildShareText() }, { note.id })
    // subject replaces the built text, and the link falls back to subject, then to this text; copy
    // still copies the built text.
    val text = subject ?: built
    val shareLink = link ?: text
    share.share(
        context,
        text,
        title,
        origin,
        Pair(note.id, shareLink),
        cover,
        false,
        { scope.launch { share.copyText(context, built) } },
        { share.shareAsText(context, title, text) },
        { tracker.trackShare(note, context) },
        { share.shareLink(context, note, title) },
        { scope.launch { share.export(context, note) } },
    )
}

/**
 * A null or blank note id gives no target, and a blank session or origin becomes null: noteId "n1"
 * with session " " gives a target whose session is null.
 */
fun buildNoteTarget(noteId: String?, initialSessionId: String?, pushOrigin: String?, reveal: Boolean): NoteDetailNavigationTarget? {
    val initial = noteId?.takeIf { !it.isBlank() } ?: return null
    val session = initialSessionId?.takeIf { !it.isBlank() }
    val origin = pushOrigin?.takeIf { !it.isBlank() }
    return NoteDetailNavigationTarget(initial, session, origin, reveal)
}
