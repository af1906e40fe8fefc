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
import com.lorleto.prirelia.common.ui.ask.AskTaskType
import com.lorleto.prirelia.common.ui.main.showContent

object LanguageSettingsUi {
    /**
     * Stored on the object, so the value is shared by every caller for the life of the process.
     */
    var introDialogShown: Boolean = false

    /**
     * Matches the zero-width space, zero-width non-joiner, zero-width joiner, word joiner and
     * byte-order mark, one character at a time.
     */
    val zeroWidthRegex: EncodedKeyType = EncodedKeyType("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
    /**
     * Matches any run of three or more consecutive newlines.
     */
    val excessNewlinesPattern: EncodedKeyType = EncodedKeyType("\\n{3,}")
    val SHOW_UN_FILED_INTRO_DIALOG: IntroDialogKeyType = IntroDialogKeyType("SHOW_UN_FILED_INTRO_DIALOG")

    @Composable
    fun NoteComposeScreen(
        noteViewModel: NoteViewModel2,
        mainViewModel: MainViewModel,
        mediaSelector: MediaSelector,
        index: Int,
        rootViewModel: MainRootViewModel,
        sidebarViewModel: SidebarViewModel,
        sidebarMediaSelector: MediaSelector,
        onNoteSelected: (NoteRecord) -> Unit,
        onEventSelected: (CalendarEvent) -> Unit,
        onDismiss: (Any?) -> Unit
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
            HomeViewState.IdleState -> ChatSelection.NoneSelection
            HomeViewState.LoadingState -> ChatSelection.PersonalizeAi
            HomeViewState.ErrorState -> ChatSelection.ScheduledTasks
            HomeViewState.EmptyState -> ChatSelection.VoiceKeyboard
            is HomeViewState.PendingSession -> ChatSelection.FavNote(homeViewState.noteId)
            is HomeViewState.ActiveSession -> {
                val taskType = homeViewState.taskType
                // Scheduled-task sessions always map to ScheduledTasks, whatever chat id they
                // carry.
                if (taskType == AskTaskType.ScheduledTask) {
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
                ErrorLogger3.report()
                return
            }
        }

        SidebarSelectionEffect(sidebarViewModel, homeViewState, null) {
            sidebarViewModel.updateSelection(homeViewState)
        }

        val vibrator = remember { getVibrator(context) }

        val sizeState = remember { SizeStateHolder() }
        val content = remember { AskState() }
        val onAction = remember { ActionCallback() }

        // Registered again on every recomposition under the same "note_page" key.
        LocalComposableSlot.current.popupProvider.put("note_page") {
            NoteScreenPage(
                askState = content,
                onAction = onAction
            )
        }

        // Restarts whenever index changes, cancelling the previous run.
        LaunchedEffect(index) {
            NotePageEffect(index, content, onEventSelected)
        }

        // Reruns each time the pending edit value changes.
        LaunchedEffect(noteViewModel.pendingEdit.value) {
            ComposeNoteLoader(noteViewModel, content, drawerState, rootViewModel)
        }

        val isSelectionMode = noteViewModel.selectionState.isSelectionMode.value
        // Restarts on each entry into or exit from selection mode.
        LaunchedEffect(isSelectionMode) {
            SyncNoteCoroutine(isSelectionMode, drawerState)
        }

        // Back is intercepted only while the drawer is open or the home state is not idle.
        // Otherwise the system handles it.
        BackHandler(drawerState.isOpen() || homeViewState != HomeViewState.IdleState) {
            NoteBackPressed(drawerState, homeViewState, rootViewModel)
        }

        RevealDrawer(
            drawerState,
            !isSelectionMode,
            {
                NoteSidebar(drawerState, noteViewModel, sidebarViewModel, navigator, homeSelection, homeViewState, context)
            },
            0L
        ) {
            NoteDrawerContent(
                rootViewModel,
                sidebarMediaSelector,
                drawerState,
                activeChatId,
                homeViewState,
                isSelectionMode,
                context,
                sizeState,
                noteViewModel,
                mainViewModel,
                onEventSelected,
                vibrator,
                scope,
                content,
                onDismiss,
                uriImporter,
                mediaSelector,
                onNoteSelected,
                onAction
            )
        }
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
        val editorState = noteViewModel.editorState
        val showNewVersionIntro = noteViewModel.showNewVersionIntro
        val pageState = remember { ComposePageState() }
        val attachmentState = noteViewModel.attachmentState
        val toolbarState = noteViewModel.toolbarState
        val inputState = noteViewModel.inputState
        val optionState = noteViewModel.optionState
        val composableSlot = LocalComposableSlot.current
        val editorEvents = noteViewModel.editorEvents
        val pageEvents = noteViewModel.pageEvents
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

        // Runs once per entry into composition, not on recomposition.
        LaunchedEffect(Unit) {
            ChangelogDialog(showNewVersionIntro, pageEvents, context, dialogKey)
        }

        composableSlot.popupProvider.put("note_compose_page") {
            NoteComposePage(
                toolbarState,
                editorEvents,
                editorState,
                uriImporter,
                mediaSelector,
                pageState,
                noteViewModel,
                attachmentState,
                pageEvents,
                scope,
                context,
                dialogKey,
                inputState,
                optionState
            )
        }

        val tagState = noteViewModel.tagFlow.collectAsState()
        val selection = noteViewModel.selectionState
        LaunchedEffect(tagState.value) {
            NoteSyncEffect(tagState, context, pageState)
        }

        val selectedIds = selection.selectedIds
        val isSelectionMode = selection.isSelectionMode
        // 选中项清空时退出多选模式
        LaunchedEffect(selectedIds.size) {
            if (selection.selectedIds.isEmpty()) {
                selection.exitSelection()
            }
        }

        LaunchedEffect(isSelectionMode.value) {
            SelectionModeEffect(selection, sizeState, noteViewModel)
        }

        // Back leaves selection mode only while it is active.
        BackHandler(isSelectionMode.value) {
            selection.exitSelection()
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(2131099768), RectangleShape)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxSize()) {
                    NoteEditorContent(
                        noteViewModel,
                        mainViewModel,
                        sizeState,
                        onNoteSelected,
                        onEventSelected
                    )
                }
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    NoteBackgroundGradient(noteViewModel)
                }
                AnimatedVisibility(
                    visible = showNewVersionIntro.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    NewVersionIntro(context, sizeState, noteViewModel)
                }
            }
        }
    }

    @Composable
    fun NoteBackgroundGradient(noteViewModel: NoteViewModel2) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val tagState = noteViewModel.tagFlow.collectAsState()
        // Shows GRID until the layout flow emits its first value.
        val layoutMode = noteViewModel.layoutMode.collectAsState(NoteLayoutMode.GRID)
        val actionState = noteViewModel.actionState.collectAsState()
        val selection = noteViewModel.selectionState
        val sortMode = noteViewModel.sortOrder.value
        val isMergeMode = sortMode == SortOrder.Merge
        // Holds the selection-mode flag.
        val isSearchMode = selection.isSelectionMode.value

        // Transparent at the top, reaching 80% alpha 37% of the way down, then solid to the
        // bottom.
        val gradientBrush = Brush.verticalGradient(
            0.0f to Color.Transparent,
            0.37f to colorResource(2131099795).copy(alpha = 0.8f),
            1.0f to colorResource(2131099795).copy(alpha = 0.8f)
        )

        showContent(
            predicate = isSearchMode,
            background = gradientBrush,
        ) {
            NoteLoadingPanel(
                tagState,
                isMergeMode,
                noteViewModel,
                scope,
                context,
                selection,
                layoutMode,
                actionState,
                sortMode
            )
        }
    }

    @Composable
    fun NoteSeparator() {
        Box(
            modifier = Modifier
                .height(18.dp)
                .width(1.dp)
                .background(colorResource(2131099923), RectangleShape)
        )
    }

}
