package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import kotlinx.coroutines.CoroutineScope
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
val AudioSectionController.canEdit: State<Boolean> get() = mutableStateOf(canEditMarkers())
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
        modifier = modifier.size(40.dp).clip(CircleShape).background(colorResource(2131100827)).clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(20.dp), tint = colorResource(2131099920))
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
                is ChatListItem.Section -> AudioTimeLabel(TextUtils3.formatDuration(item.section.start))
                is ChatListItem.SectionItem -> Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)) {
                    val speaker = item.item.speaker?.let { controller.speakerDisplay(context, it).second }
                    Text(text = listOfNotNull(speaker, controller.displayTextOf(item)).joinToString(": "), color = colorResource(2131099920))
                }
                else -> {}
            }
        }
    }
}
