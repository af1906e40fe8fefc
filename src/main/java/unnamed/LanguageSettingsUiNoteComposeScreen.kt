package unnamed

import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskTaskType
//w import com.lorleto.prirelia.common.ui.main.showContent

object LanguageSettingsUi {
    /**
     * Stored on the object, so the value is shared by every caller for the life of the process.
     */
    var introDialogShown: Boolean = false

    /**
     * Matches the zero-width space, zero-width non-joiner, zero-width joiner, word joiner and
     * byte-order mark, one character at a time.
     */
    val zeroWidthRegex: Regex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
    /**
     * Matches any run of three or more consecutive newlines.
     */
    val excessNewlinesPattern: Regex = Regex("\\n{3,}")
//w     val SHOW_UN_FILED_INTRO_DIALOG: IntroDialogKeyType = IntroDialogKeyType("SHOW_UN_FILED_INTRO_DIALOG")

    @Composable
    internal fun NoteComposeScreen(
        noteViewModel: NoteViewModel2,
        mainViewModel: MainViewModel,
        mediaSelector: MediaSelector,
        index: Int,
        rootViewModel: MainRootViewModel,
        sidebarViewModel: SidebarViewModel,
//w         sidebarMediaSelector: MediaSelector,
        onNoteSelected: (NoteRecord) -> Unit,
        onEventSelected: (CalendarEvent) -> Unit,
        onDismiss: (Any?) -> Unit,
        actionHandler: (ItemKind) -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val uriImporter = noteViewModel.uriImporter
        val drawerScope = rememberCoroutineScope()
        // Recreated only when the drawer coroutine scope changes.
        val drawerState = remember(drawerScope) { RevealDrawerState(drawerScope) }
        // 构建侧边栏与主内容的导航协调器
        val navigator = remember(drawerState, rootViewModel, noteViewModel) {
            SidebarNavigator(context, scope, drawerState, rootViewModel, noteViewModel)
        }
        // 管理主页状态与侧栏导航状态同步
        val activeChatId = remember { mutableStateOf<String?>(null) }
        val activeChatIdValue = activeChatId.value
        val homeViewState = rootViewModel.getRoot()
        val homeSelection = when (homeViewState) {
            ChatScreenState.IdleState -> ChatSelection.None
            ChatScreenState.LoadingState -> ChatSelection.PersonalizeAi
            ChatScreenState.ErrorState -> ChatSelection.ScheduledTasks
            ChatScreenState.EmptyState -> ChatSelection.VoiceKeyboard
            is ChatScreenState.PendingSession -> ChatSelection.FavNote(homeViewState.noteId)
            is ChatScreenState.ActiveSession -> {
                val taskType = homeViewState.taskType
                // Scheduled-task sessions always map to ScheduledTasks, whatever chat id they
                // carry.
                if (taskType is AskTaskType.ScheduledTask) {
                    ChatSelection.ScheduledTasks
                } else {
                    // A chat id chosen on this screen takes priority over the one in the session
                    // state. A blank id counts as no id and selects NewChat.
                    val chatId = activeChatIdValue ?: homeViewState.chatId
                    val resolvedChatId = chatId?.takeIf { !it.isBlank() }
                    if (resolvedChatId == null) ChatSelection.NewChat else ChatSelection.Chat(resolvedChatId)
                }
            }

            else -> {
//w                 ErrorLogger3.report()
                return
            }
        }

//w         SidebarSelectionEffect(sidebarViewModel, homeViewState, null) {
//w             sidebarViewModel.updateSelection(homeViewState)
//w         }

//w         val vibrator = remember { getVibrator(context) }

        val sizeState = remember { SizeStateHolder() }
        val content = remember { ViewModel2() }
//w         val onAction = remember { ActionCallback() }

//w         // Registered again on every recomposition under the same "note_page" key.
//w         LocalComposableSlot.current.popupProvider.put("note_page") {
//w             NoteScreenPage(
//w                 askState = content,
//w                 onAction = onAction
//w             )
//w         }

        // Restarts whenever index changes, cancelling the previous run.
        LaunchedEffect(index) {
            NotePageEffect(index, content, actionHandler)
        }

//w         // Reruns each time the pending edit value changes.
//w         LaunchedEffect(noteViewModel.pendingEdit.value) {
//w             ComposeNoteLoader(noteViewModel, content, drawerState, rootViewModel)
//w         }

        val isSelectionMode = noteViewModel.isSelectionMode.value
//w         // Restarts on each entry into or exit from selection mode.
//w         LaunchedEffect(isSelectionMode) {
//w             SyncNoteCoroutine(isSelectionMode, drawerState)
//w         }

        // Back is intercepted only while the drawer is open or the home state is not idle.
        // Otherwise the system handles it.
        BackHandler(drawerState.isOpen() || homeViewState != ChatScreenState.IdleState) {
            NoteBackPressed(drawerState, homeViewState, rootViewModel)
        }

        RevealDrawer(
            drawerState,
            !isSelectionMode,
            {
                AskComposableLambda(drawerState, noteViewModel, sidebarViewModel, navigator, homeSelection, homeViewState, context)()
            },
            0L
        ) {
            NoteDrawerContent(
                rootViewModel,
//w                 sidebarMediaSelector,
                drawerState,
                activeChatId,
                homeViewState,
                isSelectionMode,
                context,
                sizeState,
                noteViewModel,
                mainViewModel,
                onEventSelected,
//w                 vibrator,
                scope,
//w                 content,
                onDismiss,
                uriImporter,
                mediaSelector,
                onNoteSelected
//w                 onAction
            )
        }
        // The "note_page" popup above, drawn over the page (LocalComposableSlot stands nowhere).
        NoteScreenPage(askState = content)
    }

    @Composable
    fun NotePageContent(
        noteViewModel: NoteViewModel2,
        mainViewModel: MainViewModel,
        uriImporter: UriImporter,
        mediaSelector: MediaSelector,
        sizeState: SizeStateHolder,
        onNoteSelected: (NoteRecord) -> Unit,
        onEventSelected: (CalendarEvent) -> Unit
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
//w         val editorState = noteViewModel.editorState
//w         val showNewVersionIntro = noteViewModel.showNewVersionIntro
//w         val pageState = remember { ComposePageState() }
//w         val attachmentState = noteViewModel.attachmentState
//w         val toolbarState = noteViewModel.toolbarState
//w         val inputState = noteViewModel.inputState
//w         val optionState = noteViewModel.optionState
//w         val composableSlot = LocalComposableSlot.current
//w         val editorEvents = noteViewModel.editorEvents
//w         val pageEvents = noteViewModel.pageEvents
        val packageVersion = remember(context) {
            try {
                // versionName may be null, which falls back to "Unknown" just like a missing
                // package does.
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
                    ?: "Unknown"
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                "Unknown"
            }
        }
        // The key differs per app version, so the intro can be shown once for each version. When
        // the version can't be read it becomes "SHOW_NEW_VERSION_FUNC_Unknown".
        val dialogKey = "SHOW_NEW_VERSION_FUNC_$packageVersion"

//w         // Runs once per entry into composition, not on recomposition.
//w         LaunchedEffect(Unit) {
//w             ChangelogDialog(showNewVersionIntro, pageEvents, context, dialogKey)
//w         }

//w         composableSlot.popupProvider.put("note_compose_page") {
//w             NoteComposePage(
//w                 toolbarState,
//w                 editorEvents,
//w                 editorState,
//w                 uriImporter,
//w                 mediaSelector,
//w                 pageState,
//w                 noteViewModel,
//w                 attachmentState,
//w                 pageEvents,
//w                 scope,
//w                 context,
//w                 dialogKey,
//w                 inputState,
//w                 optionState
//w             )
//w         }

//w         val tagState = noteViewModel.tagFlow.collectAsState()
//w         val selection = noteViewModel.selectionState
//w         LaunchedEffect(tagState.value) {
//w             NoteSyncEffect(tagState, context, pageState)
//w         }

//w         val selectedIds = selection.selectedIds
        val isSelectionMode = noteViewModel.isSelectionMode
//w         // 选中项清空时退出多选模式
//w         LaunchedEffect(selectedIds.size) {
//w             if (selection.selectedIds.isEmpty()) {
//w                 selection.exitSelection()
//w             }
//w         }

//w         LaunchedEffect(isSelectionMode.value) {
//w             SelectionModeEffect(selection, sizeState, noteViewModel)
//w         }

//w         // Back leaves selection mode only while it is active.
//w         BackHandler(isSelectionMode.value) {
//w             selection.exitSelection()
//w         }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.page_background), RectangleShape)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    NoteCoordinatorColumn(
                        noteViewModel,
                        mainViewModel,
                        sizeState,
                        onNoteSelected,
                        onEventSelected
                    )
                }
//w                 Box(modifier = Modifier.align(Alignment.BottomCenter)) {
//w                     NoteBackgroundGradient(noteViewModel)
//w                 }
//w                 AnimatedVisibility(
//w                     visible = showNewVersionIntro.value,
//w                     enter = fadeIn(),
//w                     exit = fadeOut()
//w                 ) {
//w                     NewVersionIntro(context, sizeState, noteViewModel)
//w                 }
            }
            // The "note_compose_page" popup above, drawn over the page (LocalComposableSlot stands nowhere).
            NoteComposePage(uriImporter, noteViewModel, scope, context)
        }
    }

    @Composable
    fun NoteBackgroundGradient(noteViewModel: NoteViewModel2) {
//w         val scope = rememberCoroutineScope()
//w         val context = LocalContext.current
//w         val tagState = noteViewModel.tagFlow.collectAsState()
//w         // Shows GRID until the layout flow emits its first value.
//w         val layoutMode = noteViewModel.layoutMode.collectAsState(NoteLayoutMode.GRID)
//w         val actionState = noteViewModel.actionState.collectAsState()
//w         val selection = noteViewModel.selectionState
//w         val sortMode = noteViewModel.sortOrder.value
//w         val isMergeMode = sortMode == SortOrder.Merge
//w         // Holds the selection-mode flag.
//w         val isSearchMode = selection.isSelectionMode.value

//w         // Transparent at the top, reaching 80% alpha 37% of the way down, then solid to the
//w         // bottom.
//w         val gradientBrush = Brush.verticalGradient(
//w             0.0f to Color.Transparent,
//w             0.37f to colorResource(2131099795).copy(alpha = 0.8f),
//w             1.0f to colorResource(2131099795).copy(alpha = 0.8f)
//w         )

//w         showContent(
//w             predicate = isSearchMode,
//w             background = gradientBrush,
//w         ) {
//w             NoteLoadingPanel(
//w                 tagState,
//w                 isMergeMode,
//w                 noteViewModel,
//w                 scope,
//w                 context,
//w                 selection,
//w                 layoutMode,
//w                 actionState,
//w                 sortMode
//w             )
//w         }
    }

    @Composable
    fun NoteSeparator() {
        Box(
            modifier = Modifier
                .height(18.dp)
                .width(1.dp)
                .background(colorResource(R.color.ring_status_idle), RectangleShape)
        )
    }

    suspend fun invokeOnResult(
        viewModel: ViewModel2,
        callback: (ItemKind) -> Unit
    ) {
        val result = viewModel.loadItemKind()
        // A null result is dropped, so the callback runs only when a value was loaded.
        if (result != null) callback(result)
    }

}
