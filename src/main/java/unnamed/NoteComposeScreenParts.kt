package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.lorleto.prirelia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main screen's page beside the sidebar (written from its caller, NoteComposeScreen): the notes
 * feed while the root page is the feed, a chat picked in the sidebar (ChatRootPage). The other root
 * pages (a note's ask session, the personalize-AI page, the scheduled tasks, the voice keyboard
 * page) are set by no line of the first commit (only a restored root) and draw nothing.
 */
@Composable
internal fun NoteDrawerContent(
    rootViewModel: MainRootViewModel,
    drawerState: RevealDrawerState,
    activeChatId: MutableState<String?>,
    homeViewState: ChatScreenState,
    isSelectionMode: Boolean,
    context: Context,
    sizeState: SizeStateHolder,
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
        LanguageSettingsUi.NotePageContent(noteViewModel, mainViewModel, uriImporter, mediaSelector, sizeState, onNoteSelected, onEventSelected)
    } else if (homeViewState is ChatScreenState.ActiveSession) {
        ChatRootPage(homeViewState)
    }
}

/**
 * Back on the main screen (written from its caller, NoteComposeScreen, which takes it only while the
 * sidebar is open or the root page is not the feed): closes the sidebar, else goes back to the feed.
 */
internal fun NoteBackPressed(drawerState: RevealDrawerState, homeViewState: ChatScreenState, rootViewModel: MainRootViewModel) {
    if (drawerState.isOpen()) drawerState.requestClose() else if (homeViewState != ChatScreenState.IdleState) rootViewModel.openFeed()
}

/**
 * The main screen's more menu request (written from its caller, NoteComposeScreen, which runs it
 * anew each time the request counter changes; 0 is none yet): opens the add menu and hands the kind
 * picked in it to the screen's action handler.
 */
internal suspend fun NotePageEffect(index: Int, content: ViewModel2, onSelected: (ItemKind) -> Unit) {
    if (index == 0) return
    content.showMenu.value = true
    LanguageSettingsUi.invokeOnResult(content, onSelected)
}

/**
 * The main screen's add menu (written from its caller, NoteComposeScreen): while it shows, a row a
 * kind that an item emitter sends (Record, which has none, sends its kind itself); a tap closes it and
 * sends the kind, back closes it with none. The kinds' labels and icons (ItemKind's providers) stand
 * nowhere: a row shows its word (itemKindLabel).
 */
@Composable
internal fun NoteScreenPage(askState: ViewModel2) {
    val scope = rememberCoroutineScope()
    BackHandler(askState.showMenu.value) {
        askState.showMenu.value = false
        scope.launch { HomeAddActionSheetClear(askState)(this) }
    }
    if (!askState.showMenu.value) return
    val kinds = listOf(ItemKind.Record, ItemKind.Type, ItemKind.File, ItemKind.Sketch, ItemKind.Scan, ItemKind.DeviceAudio, ItemKind.Link, ItemKind.Image, ItemKind.Camera)
    Column(Modifier.fillMaxWidth().background(colorResource(R.color.dialog_background))) {
        kinds.forEach { kind ->
            Text(
                stringResource(itemKindLabel(kind)),
                Modifier.fillMaxWidth().clickable {
                    askState.showMenu.value = false
                    scope.launch {
                        when (kind) {
                            ItemKind.Record -> askState.eventSender.emit(ItemKind.Record)
                            ItemKind.Type -> TypeItemEmitter(askState)()
                            ItemKind.File -> FileItemEmitter(askState)()
                            ItemKind.Sketch -> SketchItemEmitter(askState)()
                            ItemKind.Scan -> HomeAddScanEmit(askState)(this)
                            ItemKind.DeviceAudio -> DeviceAudioItemEmitter(askState)()
                            ItemKind.Link -> LinkItemEmitter(askState)()
                            ItemKind.Image -> ImageItemEmitter(askState)()
                            else -> CameraItemEmitter(askState)()
                        }
                    }
                }.padding(horizontal = 24.dp, vertical = 14.dp),
                color = colorResource(R.color.text_primary),
            )
        }
    }
}

/**
 * The home page's image sheet (the "note_compose_page" popup's content, written from the first
 * commit's RingStorageContent, whose compiled form needs a dozen classes that stand nowhere): while
 * the importer waits for a choice, the images picked and the three ways they make a note, a tap
 * sending its event (EmitEffect): IndicatorType's entries stand nowhere, so the buttons carry the
 * names of the main screen's other form (ImageNoteType Text, Mic, Done: a text note, a recording, a
 * note of them). With no image left it closes with none (AddImageDialogEffect); back closes it with
 * none and clears the camera's captures (AddImageContextEffect). Its add button, gallery pager and
 * options sheet wait (//w).
 */
@Composable
internal fun NoteImageSheet(uriImporter: UriImporter, scope: CoroutineScope, context: Context) {
    if (!uriImporter.isLoading.value) return
    val items = uriImporter.items
    LaunchedEffect(items.size) { AddImageDialogEffect(uriImporter)() }
    BackHandler { scope.launch { AddImageContextEffect(context, uriImporter)() } }
    // Taps on the sheet stay on it (the first commit's ImageTapHandler).
    Column(Modifier.fillMaxSize().background(colorResource(R.color.page_background)).pointerInput(Unit) {}, horizontalAlignment = Alignment.CenterHorizontally) {
        LazyRow(Modifier.weight(1f).padding(20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items, key = { it.id }) {
                AsyncImage(model = it.uri, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(120.dp))
            }
        }
        Row(Modifier.padding(bottom = 48.dp), horizontalArrangement = Arrangement.spacedBy(28.dp)) {
            listOf("Text" to ImportEvent.NOTE, "Mic" to ImportEvent.AUDIO, "Done" to ImportEvent.FILE).forEach { (name, event) ->
                Text(
                    name,
                    Modifier.clip(CircleShape).background(colorResource(R.color.dialog_background))
                        .clickable { scope.launch { EmitEffect(uriImporter, event)() } }.padding(horizontal = 20.dp, vertical = 14.dp),
                    color = colorResource(R.color.text_primary),
                )
            }
        }
    }
}
