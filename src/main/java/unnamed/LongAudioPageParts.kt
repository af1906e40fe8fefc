package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import com.google.gson.Gson
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/*
 * The long audio page (NoteLongAudioComposeActivity, LongAudioComposeKt.kt, AudioSectionController,
 * LongAudioMemoViewModel): what its first-commit lines call and that stands nowhere, written from
 * those calls, and the members they call under other names than their classes hold them.
 */

/** The page's tabs, one pager page each, in this order (a page's index is its ordinal). */
enum class ViewMode(val titleRes: Int) {
    Summary(R.string.long_audio_tab_summary),
    Detail(R.string.long_audio_tab_detail),
}

/** The player's speeds, in the order the speed label steps through them. */
enum class PlaybackSpeed(val value: String, val speed: Float) {
    R_100("1.0", 1.0f),
    R_125("1.25", 1.25f),
    R_150("1.5", 1.5f),
    R_200("2.0", 2.0f),
    R_075("0.75", 0.75f),
}

/** Runs its blocks one at a time, in the order they come. */
class SerialTaskRunner {
    private val mutex = Mutex()

    suspend fun <T> run(block: suspend () -> T): T = mutex.withLock { block() }
}

// The play state is the built PlayState; the app's operation tracing is IncidentDiagnostics.
typealias PlaybackState = PlayState
typealias PerfTrace = IncidentDiagnostics
typealias Dimens = AppTheme

val AppTheme.text: AppTheme.TextSizes get() = AppTheme.TextSizes

fun IncidentDiagnostics.isEnabled(): Boolean = isReady

fun IncidentDiagnostics.begin(area: String, name: String, data: Map<String, Any>): IncidentDiagnostics.Operation =
    startOperation(area, name, data)

fun IncidentDiagnostics.Operation.end(outcome: String, data: Map<String, Any>) = finish(outcome, data)

// The controller's state under the names its memo view model and its content read.
val AudioSectionController.currentTranscript get() = audioRecord
val AudioSectionController.titleState get() = titleInput
val AudioSectionController.summaryState get() = summaryInput
val AudioSectionController.previewText get() = noteInput
val AudioSectionController.summaryTextFlow get() = summaryInput
val AudioSectionController.hasSummary: State<Boolean> get() = mutableStateOf(summaryInput.value.isNotEmpty())
// Whether the page may edit: the view models' own editable flag (both hold it, true).
val AudioSectionController.canEdit: State<Boolean>
    get() = mutableStateOf(
        when (this) {
            is LongAudioMemoViewModel -> isEditable
            is NoteLongAudioViewModel -> canEdit
            else -> canEditMarkers()
        }
    )
val AudioSectionController.filterText get() = titleInput
val AudioSectionController.getTranslateProcessor get() = summaryInput

/**
 * What the loaded recording shows (its controller's fields set): its markers, its speakers' map (the
 * speakers' JSON the loaders set as noteTitle) and its sections.
 */
suspend fun AudioSectionController.showLoadedDetail(markerList: List<AudioMarker>) {
    markers.clear()
    markers.addAll(markerList)
    speakerMap.clear()
    speakerMap.putAll(transformSpeakerIdMap(noteTitle))
    // The sentence edits saved before (saveSentenceJson / saveSentenceText, loaded as these fields).
    modifiers.clear()
    modifiers.putAll(transformModifiers(summaryPromptId, summaryContent))
    // The speakers: the signed-in user's contacts that the speakers' map names.
    refreshContactOptions()
    speakers.clear()
    speakers.addAll(contactOptions.filter { it.id in speakerMap.values })
    refreshDisplay()
}

// The memo record's members under the names the memo view model calls.
fun Memo.getPreviewText(context: Context): String? = displayContent(context)
fun Memo.getSummaryText(): String? = summary
fun Memo.getTitle(): String? = title
fun Memo.getAudioUrl(): String? = url
// The speakers' map: the note recording's form (NoteLongAudioViewModel) loads speakers in this place.
val Memo.originalText: String? get() = speakers

// The note repository's memo calls: a note with its memos, and a memo saved with its note.
suspend fun NoteRepository2.loadNote(noteId: String, reset: Boolean): NoteRecord? = getNote(noteId, true)

suspend fun NoteRepository2.saveNote(note: NoteRecord, memo: Memo, isPending: Boolean = false) = updateMemo(note, memo)

suspend fun NoteRepository2.saveNote(note: NoteRecord, audio: AudioNote, isPending: Boolean) = updateAudio(note, audio, true)

suspend fun NoteRepository2.updateNoteTitle(note: NoteRecord, title: String) {
    note.title = title
    saveNote(note)
}

// The player's controls: AudioPlayerState's play and pause step 15 s back and forward, release
// toggles, setSpeed seeks to a fraction, setVolume sets the speed.
fun PlayerController.seekToFraction(fraction: Float) = setSpeed(fraction)
fun PlayerController.rewind() = play()
fun PlayerController.fastForward() = pause()
fun PlayerController.togglePlayback() = release()

/** Steps to the speed after the player's current one and sets it; returns the new speed. */
fun PlayerController.cycleSpeed(): PlaybackSpeed {
    val current = PlaybackSpeed.entries.firstOrNull { it.speed == AudioPlayer.getInstance().playbackSpeed } ?: PlaybackSpeed.R_100
    val next = PlaybackSpeed.entries[(current.ordinal + 1) % PlaybackSpeed.entries.size]
    setVolume(next.speed)
    return next
}

fun PlayerController.notifyUnavailable(context: Context) =
    ToastHelper.showToast(context, context.getString(R.string.long_audio_unavailable))

@Composable
fun rememberTaggedShape(shape: Shape, tag: String): Shape = remember(tag) { shape }

/** The chapters' button icon. */
fun leadingControlIcon(): ImageVector = Icons.AutoMirrored.Filled.List

@Composable
fun RoundIconButton(modifier: Modifier = Modifier, painter: Painter, onClick: () -> Unit) {
    Box(
        modifier = modifier.size(40.dp).clip(CircleShape).background(colorResource(R.color.long_audio_action_background)).clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(20.dp), tint = colorResource(R.color.text_primary))
    }
}

@Composable
fun ToolIconButton(size: Dp, icon: ImageVector, tint: Color, onClick: () -> Unit) {
    Box(modifier = Modifier.size(size).clip(CircleShape).clickable { onClick() }, contentAlignment = Alignment.Center) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(size * 0.6f), tint = tint)
    }
}

/**
 * One page of the long audio pager: the summary card, or the recording's sections (the header,
 * each section's sentences with their speakers) as the controller builds them.
 */
@Composable
fun LongAudioPage(
    page: Int,
    context: Context,
    controller: AudioSectionController,
    onPromptClick: () -> Unit,
    onTextClick: () -> Unit,
    summaryHeader: @Composable () -> Unit,
    scope: CoroutineScope,
) {
    if (ViewMode.entries[page] == ViewMode.Summary) {
        LongSummaryCard(controller, header = summaryHeader, onPromptClick = onPromptClick, onTextClick = onTextClick)
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize().testTag("long_audio_sections")) {
        items(controller.sectionItems.toList()) { item ->
            when (item) {
                is ChatListItem.Header -> AudioTimeLabel(
                    listOfNotNull(item.date?.toString(), item.audioDuration?.let { TextUtils3.formatDuration(it) }).joinToString("  ")
                )
                is ChatListItem.Section -> AudioTimeLabel(
                    listOfNotNull(TextUtils3.formatDuration(item.section.start), item.section.speaker?.let { controller.speakerDisplay(context, it).second })
                        .joinToString("  ")
                )
                is ChatListItem.SectionItem -> Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)) {
                    val speaker = item.item.speaker?.let { controller.speakerDisplay(context, it).second }
                    Text(text = listOfNotNull(speaker, controller.displayTextOf(item)).joinToString(": "), color = colorResource(R.color.text_primary))
                }
                else -> {}
            }
        }
    }
}

/** The find and replace row's modes (LongAudioEditorRow): find only, or find and replace. */
enum class FindReplaceMode {
    Search,
    Replace,
}

// The find and replace row's calls, on the controller's search state (searchQuery, searchMatches,
// selectedMatchIndex, modifiers) and the first commit's RegexMatchUtil, SingleMatchReplacer and
// AllMatchesReplacer.
val AudioSectionController.searchKeyword get() = searchQuery
val AudioSectionController.translations get() = modifiers
val AudioSectionController.currentMatch: State<kotlin.Pair<ChatListItem.SectionItem, Int>?> get() = mutableStateOf(getSelectedMatch())

fun buildSearchPattern(query: String): Pattern? = RegexMatchUtil.quotePattern(query)

fun findMatches(text: String, pattern: Pattern): List<TranscriptSearchMatch> = RegexMatchUtil.findMatches(text, pattern)

fun AudioSectionController.getDisplayText(sentence: ChatListItem.SectionItem): String = displayTextOf(sentence)

fun AudioSectionController.rebuildSearchMatches() = updateSearchMatches()

/** The menu's find: the row opens with its replace line when the page may edit. */
fun AudioSectionController.startSearch() {
    editorMode.value = if (canEdit.value) FindReplaceMode.Replace else FindReplaceMode.Search
}

fun AudioSectionController.resetSearch() {
    searchMatches.clear()
    selectedMatchIndex.value = null
}

fun AudioSectionController.updateSearch() {
    updateSearchMatches()
    clampSelectedIndex()
}

fun AudioSectionController.nextMatch() {
    if (searchMatches.isEmpty()) return
    selectedMatchIndex.value = ((selectedMatchIndex.value ?: -1) + 1) % searchMatches.size
}

fun AudioSectionController.previousMatch() {
    if (searchMatches.isEmpty()) return
    selectedMatchIndex.value = ((selectedMatchIndex.value ?: 0) - 1 + searchMatches.size) % searchMatches.size
}

suspend fun AudioSectionController.replaceCurrent(keyword: String, replacement: String) =
    SingleMatchReplacer(this, mutableStateOf(keyword), mutableStateOf(replacement)).replace()

suspend fun AudioSectionController.replaceAll(keyword: String, replacement: String) =
    AllMatchesReplacer(this, mutableStateOf(keyword), mutableStateOf(replacement)).replaceAll()

/**
 * Saves the sentence edits (modifiers, by start) in the form the loaders read back
 * (transformModifiers): the edited sentences as JSON where the recording has JSON sentences, else
 * as "[start,end]text" lines.
 */
suspend fun AudioSectionController.applyTranslations() {
    val sentences = sectionItems.toList().filterIsInstance<ChatListItem.SectionItem>().associateBy { it.item.start }
    val edited = modifiers.mapNotNull { (start, text) -> sentences[start]?.item?.let { TranscriptSegment(text, it.start, it.end, it.speaker) } }
    if (!sentenceJson.isNullOrEmpty()) {
        saveSentenceJson(Gson().toJson(edited))
    } else {
        saveSentenceText(edited.joinToString("") { "[${it.start},${it.end}]${it.text}\n" })
    }
}

/** A toolbar button: its icon, the icon's scale and its click. */
class ToolbarItem(val painter: Painter, val scale: Float, val onClick: () -> Unit)

fun ToolbarAction(painter: Painter, scale: Float = 1f, onClick: () -> Unit) = ToolbarItem(painter, scale, onClick)

/** The top bar's buttons, in a row, in the order given. */
@Composable
fun ToolbarActions(modifier: Modifier?, tint: Color?, actions: List<ToolbarItem>) {
    Row(modifier = modifier ?: Modifier) {
        actions.forEachIndexed { index, action ->
            Box(
                modifier = Modifier.padding(start = 8.dp).size(40.dp).clip(CircleShape)
                    .background(colorResource(R.color.long_audio_action_background)).clickable { action.onClick() }.testTag("toolbar_action_$index"),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = action.painter, contentDescription = null, modifier = Modifier.size((16 * action.scale).dp),
                    tint = tint ?: colorResource(R.color.text_primary),
                )
            }
        }
    }
}

/** A drop-down menu opened under its anchor. */
@Composable
fun AnchoredMenu(expanded: Boolean, alignment: Alignment, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, content = content)

/** The long audio page's more menu; each item closes the menu and runs its action. */
@Composable
fun LongAudioMenuItems(
    canEdit: Boolean,
    onSearch: () -> Unit,
    context: Context,
    onShareAudio: () -> Unit,
    onMoveToFolder: () -> Unit,
    onEditTitle: () -> Unit,
    onDownload: () -> Unit,
    onDeleteNote: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    val items = listOfNotNull(
        R.string.long_audio_menu_find to onSearch,
        (R.string.long_audio_menu_rename to onEditTitle).takeIf { canEdit },
        R.string.long_audio_menu_share to onShareAudio,
        R.string.long_audio_menu_download to onDownload,
        (R.string.long_audio_menu_move to onMoveToFolder).takeIf { canEdit },
        (R.string.long_audio_menu_delete to onDeleteNote).takeIf { canEdit },
    )
    for ((label, action) in items) {
        DropdownMenuItem(onClick = {
            menuExpanded.value = false
            action()
        }) {
            Text(text = stringResource(label))
        }
    }
}

// The contact list the controller's contact options refresh from: the signed-in user's contacts.
suspend fun ContactRepository.getContacts(): List<ContactRecord> = getSortedContacts()

suspend fun <T> runOnMain(block: () -> T): T = withContext(Dispatchers.Main) { block() }
