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
//wimport com.lorleto.prirelia.common.ui.ask.AskChatColumnEffect
//wimport com.lorleto.prirelia.common.ui.ask.AskChatContainer
//wimport com.lorleto.prirelia.common.ui.ask.AskChatInput
//wimport com.lorleto.prirelia.common.ui.ask.AskSessionLifecycle
//wimport com.lorleto.prirelia.common.ui.ask.ChatFilterSheet
//wimport com.lorleto.prirelia.common.ui.ask.ChatSearchBar
//wimport com.lorleto.prirelia.common.ui.ask.ChatSessionSheet
//wimport com.lorleto.prirelia.common.ui.ask.collectSessionOptions
//wimport com.lorleto.prirelia.common.ui.ask.findMatches
//wimport com.lorleto.prirelia.common.ui.ask.groupSessions
//wimport com.lorleto.prirelia.common.ui.ask.scrollToItemWithOffset
//wimport com.lorleto.prirelia.common.ui.ask.snapshotMessages
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.ui.note.detail.PdfViewerActivity
import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity
import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity
//wimport com.lorleto.prirelia.common.ui.todo.TodoActionSheet
//wimport com.lorleto.prirelia.common.ui.todo.TodoEditorDialog
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
//wimport com.lorleto.prirelia.common.ui.voice.VoiceState
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Composable
fun IconSlot(painter: Any, iconFraction: Float, tint: Color = colorResource(R.color.text_secondary), onClick: (() -> Unit)?) {
    Box(
        modifier = Modifier.size(32.dp).clip(CircleShape).clickable(enabled = onClick != null) { onClick?.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        if (painter is Painter) {
            Icon(painter, null, Modifier.fillMaxSize(iconFraction), tint)
        } else if (painter is ImageVector) {
            Icon(painter, null, Modifier.fillMaxSize(iconFraction), tint)
        }
    }
}

@Composable
fun RowScope.VectorIcon(icon: ImageVector, tint: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier.weight(1f).clickable { onClick() }.padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, tint = tint)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NoteTitleField(
    label: String?,
    value: Long,
    highlighted: MutableState<Boolean>,
    focusRequester: FocusRequester,
    editing: MutableState<Boolean>,
    onSave: (String) -> Unit,
    selectionKey: Int,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val titleFontSize = NoteTheme.dimens.titleFontSize
    // A new value clears any focus left over from the previous note title.
    LaunchedEffect(value) {
        focusManager.clearFocus()
    }
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (!label.isNullOrEmpty()) {
            val textValue = remember { mutableStateOf(TextFieldValue(label)) }
            val keyboardShown = remember { mutableStateOf(false) }
            val saving = remember { mutableStateOf(false) }
            val focused = remember { mutableStateOf(false) }
            val view = LocalView.current
            val keyboardController = LocalSoftwareKeyboardController.current
            val imeVisible = WindowInsets.isImeVisible
            // Switches the field into edit mode with the cursor at the end
            val startEditing: () -> Unit = remember {
                {
                    textValue.value = textValue.value.copy(selection = TextRange(textValue.value.text.length))
                    editing.value = true
                }
            }
            DisposableEffect(Unit) {
                // Resets the shared editing flag when the field leaves composition, so it cannot
                // stay true with no field shown.
                onDispose { editing.value = false }
            }
            LaunchedEffect(selectionKey) {
                // Each new selectionKey selects the whole title, from 0 to the text length.
                textValue.value = textValue.value.copy(selection = TextRange(0, textValue.value.text.length))
            }
            // Leaving edit mode drops the highlight and clears focus on both the focus manager and
            // the view. This makes the keyboard go away.
            LaunchedEffect(editing.value, selectionKey) {
                if (editing.value) {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                } else {
                    highlighted.value = false
                    focusManager.clearFocus()
                    view.clearFocus()
                }
            }
            // keyboardShown records that the IME has appeared at least once while editing. Without
            // it, the first pass, before the keyboard opens, would clear focus at once. saving
            // keeps the Enter handler's own focus change from triggering this.
            LaunchedEffect(editing.value, imeVisible, highlighted.value) {
                if (imeVisible) {
                    keyboardShown.value = true
                } else if (editing.value && keyboardShown.value && !saving.value) {
                    keyboardShown.value = false
                    focusManager.clearFocus()
                }
            }
            val background = animateColorAsState(
                if (highlighted.value) colorResource(R.color.note_title_highlight) else Color.Transparent,
            )
            // Taps start editing only while read-only. In edit mode the text field handles taps
            // itself, for cursor placement.
            val tapModifier = if (editing.value) {
                Modifier
            } else {
                Modifier.pointerInput(Unit) { detectTapGestures { startEditing() } }
            }
            BasicTextField(
                value = textValue.value,
                onValueChange = { textValue.value = it },
                modifier = Modifier.fillMaxWidth().then(tapModifier)
                    .onFocusChanged {
                        if (it.isFocused) editing.value = true else if (focused.value) editing.value = false
                        focused.value = it.isFocused
                    }
                    .focusRequester(focusRequester)
                    .clip(NoteTheme.shapes.titleField)
                    .background(background.value)
                    .padding(8.dp)
                    .onPreviewKeyEvent { event ->
                        if (event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
                            // saving is raised around the commit so the keyboard-hidden effect
                            // does not clear focus as a separate step while the edit is being
                            // closed.
                            saving.value = true
                            val text = textValue.value.text.trim()
                            // The title is saved only when the trimmed text is non-empty and
                            // differs from the current label. Blank or unchanged input just leaves
                            // edit mode.
                            if (text.isNotEmpty() && text != label) onSave(text)
                            editing.value = false
                            saving.value = false
                            // Returning true consumes the Enter key-up, so it is not inserted into
                            // the text.
                            true
                        } else {
                            false
                        }
                    },
                readOnly = !editing.value,
                textStyle = TextStyle(
                    color = colorResource(R.color.note_title_text),
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            )
        } else {
            val placeholder = stringResource(R.string.note_detail_untitled)
            val text = remember { mutableStateOf(placeholder) }
            LaunchedEffect(Unit) {
                text.value = placeholder
            }
            Text(
                text.value,
                color = colorResource(R.color.ring_status_idle),
                fontSize = titleFontSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NoteDetailBody(
    viewModel: NoteDetailViewModel,
    items: NoteDetailImageItems?,
    onAttachmentClick: (NoteItem) -> Unit,
    onOpenLink: (NoteDetailContent2, Boolean) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onAction: (() -> Unit)?,
    searchState: NoteSearchState?,
    topPadding: Float,
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val note = viewModel.note
//w    AccountManager.getInstance(context).currentUser.collectAsState(null)
    val contentList = note.value?.let { getNoteDetailContentList(it, context) } ?: emptyList()
//w    val firstAudioId = note.value?.audios?.firstOrNull()?.id
//w    val status = note.value?.status
//w    val transcription = transcriptionState(firstAudioId, status, viewModel::transcriptionFailureMessage)
    // Remembered without keys, so the renderer is built once per composition. runBlocking holds
    // composition until the load returns. A null result falls back to the default renderer.
//w    val renderer = remember {
//w        val language = AppSettings.getInstance(context).language
//w        val languageTag = language ?: ""
//w        MarkdownRenderer.from(runBlocking { MarkdownRenderer.load(context, languageTag) })
//w            ?: MarkdownRenderer.default()
//w    }
    val listState = rememberLazyListState()
    val headerElevation = remember(listState, density, 8.dp) {
        derivedStateOf {
            // Elevation follows the scroll offset of the first item and is capped at 8dp. At
            // offset 5dp it is 5dp. Once the first item has scrolled past, it stays 8dp.
            if (listState.firstVisibleItemIndex > 0) {
                8.dp
            } else {
                with(density) { listState.firstVisibleItemScrollOffset.toDp() }.coerceAtMost(8.dp)
            }
        }
    }
    val focusRequester = remember { FocusRequester() }
    val showTranscript = remember { mutableStateOf(false) }
    val pendingReply = remember { mutableStateOf<String?>(null) }
//w    val playbackState = rememberPlaybackState()
    val expanded = remember { mutableStateOf(false) }
//w    val player = remember(context) { AudioPlayer(context) }
    // The player is released when this leaves composition, or when a new context creates a new
    // player.
//w    DisposableEffect(player) {
//w        onDispose { player.release() }
//w    }
//w    val voiceState = VoiceSessionManager.state.collectAsState()
//w    val isVoiceActive = voiceState.value is VoiceState.Recording ||
//w        voiceState.value is VoiceState.Transcribing ||
//w        voiceState.value is VoiceState.Preparing
//w    val askViewModel = viewModel.askViewModel
//w    val chatScroller = remember(askViewModel) { ChatScrollController() }
//w    val messageList = askViewModel.messages
//w    val currentSession = askViewModel.currentSession.collectAsState()
    val searchBar = searchState?.searchBar
    val isSearching = searchBar != null && searchBar.active.value
    // While searching, the top padding is dropped because the whole content box is already pushed
    // down by the search bar height.
    val contentTopPadding = if (isSearching) 0f else topPadding
    // Read through rememberUpdatedState because the scroll callback is attached only once, in
    // LaunchedEffect(Unit), yet must see the current top padding.
    val contentTopPaddingPx = rememberUpdatedState(with(density) { contentTopPadding.dp.toPx() })
    // Search bar height in dp is the status bar inset + 48 + 24. With a 24dp status bar this is
    // 96dp.
    val searchBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value + 48f + 24f
//w    val messages = snapshotMessages(messageList)
    // On tablet layouts the chat row is never counted, so hasMessages stays false even with
    // messages.
//w    val hasMessages = !DeviceUtils.isTabletLayout() && messages.isNotEmpty()
//w    val query = searchBar?.query?.value
//w    val matches = findMatches(query ?: "", messages)
//w    val showFilter = searchState?.showFilterSheet?.value
    // Jumps to the last item only when the filter sheet has just closed (false, not null) and
    // there are messages.
//w    LaunchedEffect(showFilter) {
//w        if (showFilter == false && messages.isNotEmpty()) {
//w            animateScrollToLast(listState)
//w        }
//w    }
//w    val requestTime = searchState?.scrollRequest?.value?.requestTime
//w    LaunchedEffect(requestTime, note.value?.id, messages.size) {
//w        if (requestTime != null && searchState.scrollRequest.value != null) {
            // extra is messages.size - 1, which lands on the last message row.
//w            scrollToVisible(note, contentList, hasMessages, listState, messages.size - 1, null)
//w        }
//w    }
//w    LaunchedEffect(searchBar?.active?.value, searchBar?.query?.value, matches.map { it.messageId }) {
//w        if (searchBar != null && searchBar.active.value && matches.isNotEmpty()) {
            // The stored index can be past the end after the query narrows the matches, so it is
            // clamped. The isNotEmpty check keeps matches.size - 1 at 0 or more.
//w            val match = matches[searchBar.currentIndex.intValue.coerceIn(0, matches.size - 1)]
//w            scrollToVisible(note, contentList, hasMessages, listState, match.position, null)
//w        }
//w    }
//w    LaunchedEffect(
//w        viewModel.targetMessageId,
//w        viewModel.targetSessionId,
//w        viewModel.targetOrigin,
//w        note.value?.id,
//w        contentList.size,
//w        messages.size,
//w    ) {
//w        val index = messages.indexOfFirst { it.id == viewModel.targetMessageId }
//w        if (index >= 0) {
//w            scrollToVisible(note, contentList, hasMessages, listState, index, null)
//w        }
//w    }
//w    LaunchedEffect(note.value?.id) {
//w        viewModel.onNoteChanged()
//w    }
//w    val sessionId = askViewModel.sessionId.value
//w    val isStreaming = askViewModel.isStreaming.value
    // pendingReply remembers the session that was already scrolled for when streaming began. New
    // messages in the same stream then fall through to the refresh branch instead of scrolling
    // again.
//w    LaunchedEffect(sessionId, isStreaming, messageList.size, viewModel.chatRefreshKey.value) {
//w        if (isStreaming && pendingReply.value != sessionId) {
//w            pendingReply.value = sessionId
//w            scrollToBottom(listState)
//w        } else if (viewModel.chatRefreshKey.value != null && askViewModel.sessionId.value == sessionId) {
//w            scrollToBottom(listState)
//w        }
//w    }
//w    LaunchedEffect(Unit) {
//w        chatScroller.attach(askViewModel, viewModel) { offset ->
//w            scrollToVisible(note, contentList, hasMessages, listState, offset, contentTopPaddingPx.value)
//w        }
//w    }
//w    LaunchedEffect(viewModel.pendingScroll.value) {
//w        viewModel.consumePendingScroll(listState, context, showTranscript, scope)
//w    }
    val editingFlag = viewModel.isEditing
    val imeVisible = WindowInsets.isImeVisible
    val keyboardController = LocalSoftwareKeyboardController.current
    val imeVisibleState = rememberUpdatedState(imeVisible)
    // Hides the keyboard while the list is scrolled
    val hideKeyboardOnScroll = remember(keyboardController) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only hides the keyboard. Returning Offset.Zero leaves the whole scroll to the
                // list.
                if (imeVisibleState.value) keyboardController?.hide()
                return Offset.Zero
            }
        }
    }
    LaunchedEffect(imeVisible, searchBar?.active?.value) {
        // When the keyboard opens during editing, the list moves to its end, except while the
        // search bar is active.
        if (imeVisible && editingFlag.value && searchBar?.active?.value != true) {
            animateScrollToLast(listState)
        }
    }
//w    viewModel.markContentShown()
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.fillMaxSize().padding(top = if (isSearching) searchBarHeight.dp else 0.dp),
        ) {
//w            AskChatContainer(headerElevation = headerElevation.value) {
//w                NoteDetailList(
//w                    searchBar, matches, listState, hideKeyboardOnScroll, contentTopPadding, note, context,
//w                    viewModel, editingFlag, scope, items, onAttachmentClick, contentList, onOpenLink, onBack,
//w                    onClose, onAction, firstAudioId, transcription, playbackState, player, isVoiceActive,
//w                    hasMessages, currentSession, expanded, focusRequester, showTranscript, renderer,
//w                )
                NoteDetailList(
                    listState, hideKeyboardOnScroll, contentTopPadding, note, context, viewModel, editingFlag, scope, items,
                    onAttachmentClick, contentList, onOpenLink, focusRequester,
                )
//w            }
        }
//w        if (isSearching && searchBar != null) {
//w            Box(
//w                modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().height(searchBarHeight.dp)
//w                    .background(colorResource(2131099768)).zIndex(3f),
//w            ) {
//w                ChatSearchBar(
//w                    searchBar.query.value,
//w                    matches.size,
//w                    searchBar.currentIndex.intValue,
//w                    { searchBar.query.value = it },
//w                    { stepPreview(searchBar, matches, scope, note, contentList, hasMessages, listState, -1) },
//w                    { stepPreview(searchBar, matches, scope, note, contentList, hasMessages, listState, 1) },
//w                    { searchBar.active.value = false },
//w                    Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(top = 12.dp),
//w                )
//w            }
//w        }
    }
}

@Composable
fun ColumnHeader(onBack: () -> Unit, icon: Any?) {
    Box(
        modifier = Modifier.statusBarsPadding().padding(vertical = 12.dp).fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        TopBarIconButton(icon = icon ?: painterResource(R.drawable.ic_back), onClick = onBack)
    }
}

@Composable
fun TitleRow(onBack: () -> Unit, icon: Any?) {
    Column(modifier = Modifier.fillMaxSize()) {
        ColumnHeader(onBack, icon)
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

@Composable
fun SectionHeader(onBack: () -> Unit, icon: Any?) {
    Column(modifier = Modifier.fillMaxSize()) {
        ColumnHeader(onBack, icon)
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.note_detail_not_found), color = colorResource(R.color.text_secondary), fontSize = 16.sp)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NoteDetailScreen(
    viewModel: NoteDetailViewModel,
    onOpenLink: (NoteDetailContent2, Boolean) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onEdit: () -> Unit,
    state: Any? = null,
    onDismiss: (() -> Unit)? = null,
) {
//w    val askViewModel = viewModel.askViewModel
//w    AskSessionLifecycle(
//w        askViewModel.sessionId.value,
//w        askViewModel::closeSessionOnLeave,
//w        askViewModel::openSessionOnEnter,
//w        askViewModel::disconnectCurrentEventSourceTransport,
//w    )
    // Loading and Failed return early, so none of the state below is created until the note is
    // loaded. Their back action prefers onDismiss over onEdit.
    when (viewModel.loadState.value) {
        NoteLoadState.Loading -> {
            TitleRow(onDismiss ?: onEdit, state)
            return
        }
        NoteLoadState.Failed -> {
            SectionHeader(onDismiss ?: onEdit, state)
            return
        }
        NoteLoadState.Loaded -> Unit
    }
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val note = viewModel.note
    val searchState = remember(viewModel) { NoteSearchState() }
//w    val messages = snapshotMessages(askViewModel.messages)
//w    val sessionOptions = collectSessionOptions(messages)
//w    val sessionGroups = groupSessions(messages) { message, previous ->
//w        askViewModel.isSameSession(message, previous)
//w    }
//w    val user = AccountManager.getInstance(context).currentUser.collectAsState(null).value
    // Signed-out users get an empty uid, and the membership query then runs with that value.
//w    val uid = user?.uid ?: ""
//w    val isMember = remember(viewModel.noteId(), uid) {
//w        val repository = viewModel.noteRepository
//w        val noteId = viewModel.noteId()
//w        val members = repository.database().noteMembers
        // distinctUntilChanged stops repeated equal results from recomposing.
//w        QueryExistsFlow(members.queries.selectMember(noteId, uid)).distinctUntilChanged()
//w    }.collectAsState(false)
    val imageItems = remember(note.value) {
        val current = note.value
        if (current == null) null else getNoteImageItems(context, current)
    }
    val images = (imageItems?.images ?: emptyList()).filterIsInstance<NoteItem.ImageItem>()
    val pagerState = rememberPagerState(pageCount = images::size)
    val showPreview = remember { mutableStateOf(false) }
    LaunchedEffect(note.value) {
        showPreview.value = false
//w        viewModel.prefetchAttachments(context)
    }
//w    val imageViewer = viewModel.imageViewer
//w    val fileImporter = viewModel.fileImporter
//w    val linkPreviewer = viewModel.linkPreviewer
//w    val popupState = viewModel.popupState
//w    val accessChecker = viewModel.accessChecker
//w    val historyState = viewModel.historyState
//w    val textScaler = viewModel.textScaler
//w    val pendingText = viewModel.pendingText
//w    val pageRegistry = LocalPageRegistry.current
//w    AskChatColumnEffect("note_ask_chat_column", askViewModel)
    // The overlay entry is written again on every recomposition, so the registry always holds a
    // lambda over the current state objects.
//w    pageRegistry.pages["note_detail_compose_page"] = {
//w        NoteDetailOverlays(
//w            textScaler, viewModel, pendingText, imageViewer, linkPreviewer, fileImporter, historyState,
//w            popupState, accessChecker,
//w        )
//w    }
//w    LaunchedEffect(Unit) {
        // refresh runs only when the checker reports true. False and null both skip it.
//w        runIfConfirmed(accessChecker) { viewModel.refresh(context) }
//w    }
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value
    // Initial top bar estimate, the same formula as the search bar height. The measured size below
    // replaces it, and a new inset value resets it.
    val barHeight = 24f + statusBarTop + 48f
    val topBarHeight = remember(barHeight) { mutableStateOf(barHeight.dp) }
    Column(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                val onAttachmentClick: (NoteItem) -> Unit = { attachment ->
                    if (attachment is NoteItem.DocumentItem) {
                        openLocation(context, attachment)
                    } else {
                        // indexOf gives -1 for an attachment not in the image list, and that is
                        // clamped to page 0.
                        scope.launch { pagerState.scrollToPage(images.indexOf(attachment).coerceAtLeast(0)) }
                    }
                }
                // The new-window action is passed only where multi-window is supported. null hides
                // it.
//w                val onWindowAction: (() -> Unit)? = if (DeviceUtils.isMultiWindowSupported(context)) {
//w                    { viewModel.openInNewWindow() }
//w                } else {
//w                    null
//w                }
                val onWindowAction: (() -> Unit)? = null
                NoteDetailBody(
                    viewModel, imageItems, onAttachmentClick, onOpenLink, onBack, onClose, onWindowAction,
                    searchState, topBarHeight.value.value,
                )
                if (!searchState.searchBar.active.value) {
                    Column(
                        modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth()
                            .background(colorResource(R.color.page_background))
                            .onSizeChanged { size -> topBarHeight.value = with(density) { size.height.toDp() } },
                    ) {
                        NoteDetailContent(
                            viewModel,
                            imageItems,
                            onEdit,
                            { searchState.searchBar.active.value = true },
                            { searchState.showSessionSheet.value = true },
                            { searchState.showFilterSheet.value = true },
                            state,
                            onDismiss,
                        )
//w                        val current = note.value
//w                        if (current != null) {
                            // Sharing controls appear only for a member who also owns the note.
                            // Copy and share are enabled only for public notes.
//w                            if (isMember.value && current.ownerId == uid) {
//w                                Column(
//w                                    modifier = Modifier.fillMaxWidth().background(colorResource(2131099768))
//w                                        .padding(horizontal = 20.dp),
//w                                ) {
//w                                    Text(stringResource(2132019816), color = colorResource(2131099816), fontSize = 14.sp)
//w                                    Row {
//w                                        ShareOptionButton(
//w                                            onClick = { viewModel.copyShareLink(context, current) },
//w                                            enabled = current.isPublic,
//w                                            option = ShareOption.COPY_LINK,
//w                                        )
//w                                        ShareOptionButton(
//w                                            onClick = { viewModel.shareLink(context, current) },
//w                                            enabled = current.isPublic,
//w                                            option = ShareOption.SHARE,
//w                                        )
//w                                        ShareOptionButton(
//w                                            onClick = { viewModel.stopSharing(context) },
//w                                            enabled = false,
//w                                            option = ShareOption.STOP_SHARING,
//w                                        )
//w                                    }
//w                                }
//w                            }
//w                        }
                    }
                }
            }
        }
        // getBottom returns pixels. Above 100px the keyboard counts as raised.
        val imeRaised = WindowInsets.ime.getBottom(density) > 100
        Box(
            modifier = Modifier.animateContentSize()
//w                .onPreviewKeyEvent { event -> viewModel.handleKeyEvent(event) }
                .focusTarget(),
        ) {
//w            if (!searchState.searchBar.active.value) {
//w                val current = note.value
//w                val editing = viewModel.isEditing.value
                // The chat input is hidden for deleted notes, and while the note is being edited
                // with the keyboard raised.
//w                if (current != null && !current.isDeleted && (!editing || !imeRaised)) {
//w                    AskChatInput(viewModel.askViewModel, embedded = true)
//w                }
//w            }
        }
    }
//w    val current = note.value
//w    val isPublic = current != null && current.isPublic
//w    ImagePreviewPager(
//w        editable = isPublic,
//w        images = images,
//w        pagerState = pagerState,
//w        onDelete = { image -> scope.launch { viewModel.deleteImage(image) } },
//w        onSave = { image, index -> scope.launch { viewModel.saveImage(image, index) } },
//w    )
//w    ChatFilterSheet(
//w        searchState.showFilterSheet.value,
//w        stringResource(2132017154),
//w        sessionOptions,
//w        searchState.selectedFilter.value,
//w        { searchState.showFilterSheet.value = false },
//w        { filter ->
//w            searchState.selectedFilter.value = filter
//w            searchState.showFilterSheet.value = false
//w        },
//w    )
//w    ChatSessionSheet(
//w        searchState.showSessionSheet.value,
//w        askViewModel,
//w        sessionGroups,
//w        { searchState.showSessionSheet.value = false },
//w        { searchState.showSessionSheet.value = false },
//w    )
//w    val chat = askViewModel
//w    val todoRevision = chat.todoRevision.value.toLong()
//w    TodoActionSheet(
//w        todoRevision,
//w        chat.todoSheetState,
//w        chat.todoEditorState,
//w        { todo ->
//w            val value = viewModel.note.value
//w            if (value != null && value.id == todo.noteId) value else null
//w        },
//w        { todo -> chat.toggleTodo(todo) },
//w        { todo -> chat.removeTodo(todo) },
//w        { todo -> chat.updateTodos(listOf(todo)) },
//w        { },
//w        { noteId -> chat.openTodoNote(noteId) },
//w    )
//w    TodoEditorDialog(chat.todoEditorState)
}

@Composable
fun NoteDetailContent(
    viewModel: NoteDetailViewModel,
    media: NoteDetailImageItems?,
    onBack: () -> Unit,
    onOpen: () -> Unit,
    onAction: () -> Unit,
    onShare: () -> Unit,
    state: Any?,
    onRetry: (() -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val note = viewModel.note
//w    val askViewModel = viewModel.askViewModel
//w    val messages = snapshotMessages(askViewModel.messages)
//w    val sessionOptions = collectSessionOptions(messages)
//w    askViewModel.todoRevision.value
//w    val noSessions = groupSessions(messages) { message, previous ->
//w        viewModel.askViewModel.isSameSession(message, previous)
//w    }.isEmpty()
    Box(
        modifier = Modifier.statusBarsPadding().padding(vertical = 12.dp).fillMaxWidth().padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            TopBarIconButton(
                icon = state ?: painterResource(R.drawable.ic_back),
                containerColor = colorResource(R.color.dialog_background),
                onClick = onRetry ?: onBack,
                onLongClick = {
                    note.value?.let { current ->
                        val clipboard = context.getSystemService(ClipboardManager::class.java)
                        // A long press on the back button copies the note id as plain text.
                        clipboard?.setPrimaryClip(ClipData.newPlainText("note", current.id))
                    }
                },
            )
        }
        val deletedNote = note.value
        // The deleted label takes precedence, so an archived note that is also deleted shows only
        // the deleted label.
        if (deletedNote != null && deletedNote.isTrashed) {
            LoadingLabel(colorResource(R.color.status_error), stringResource(R.string.note_detail_deleted))
        } else {
            val archivedNote = note.value
            if (archivedNote != null && archivedNote.isArchived) {
                LoadingLabel(colorResource(R.color.text_secondary), stringResource(R.string.note_list_archived))
            }
        }
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val noteId = note.value?.id ?: ""
//w            val downloads = askViewModel.downloadState
            val attachments = remember { mutableStateListOf<Any>() }
            LaunchedEffect(noteId) {
                // Cleared first so attachments from the previous note or download state are never
                // shown with the new ones.
                attachments.clear()
                attachments.addAll(viewModel.loadAttachments(noteId))
            }
            val menuState = remember { mutableStateOf(NoteDetailMoreMenuState(false, false)) }
            Box {
                val actions = buildList {
                    if (attachments.isNotEmpty()) {
                        add(TopBarAction(icon = painterResource(R.drawable.note_detail_images_icon), onClick = { openImageManager(context, noteId) }))
                    }
//w                    if (!noSessions) {
//w                        add(TopBarAction(icon = painterResource(2131231421), iconScale = 1f, onClick = onAction))
//w                    }
                    add(
                        TopBarAction(
                            icon = painterResource(R.drawable.ask_preview_create_note),
                            iconScale = 1f,
                            onClick = {
                                note.value?.let { current ->
                                    scope.launch {
                                        requestNoteShare(
                                            context, scope, current, viewModel.shareService,
                                        )
                                    }
                                }
                            },
                        ),
                    )
                    add(
                        TopBarAction(
                            icon = painterResource(R.drawable.ask_preview_more),
                            iconScale = 1f,
                            onClick = { menuState.value = NoteDetailMoreMenuState(true, menuState.value.showAttachmentOptions) },
                        ),
                    )
                }
                TopBarActions(actions = actions)
                val current = note.value
                if (current != null) {
//w                    val hasMedia = media?.images?.any {
                        // Documents count as media as well as images.
//w                        it is NoteAttachment.Image || it is NoteAttachment.Document
//w                    } == true
//w                    val favoriteService = remember(context) {
//w                        val applicationContext = context.applicationContext
                        // The favorite service may be absent. Then favoriteFlow emits only null
                        // and isFavorite stays null.
//w                        EntryPoints.get(applicationContext, FavoriteEntryPoint::class.java).favoriteService().orElse(null)
//w                    }
//w                    val target = remember(current.id) { TargetRef(TargetType.NOTE, current.id) }
//w                    val favoriteFlow = remember(favoriteService, target) {
//w                        favoriteService?.observe(target) ?: flowOf(null)
//w                    }
//w                    val isFavorite = favoriteFlow.collectAsState(null).value
                    val menuBackground = colorResource(R.color.push_detail_text).copy(alpha = 0.8f)
                    // The main menu and the sub-menu are separate DropdownMenus, selected by
                    // showAttachmentOptions. Dismissing the sub-menu resets both flags, so the next open starts
                    // at the main menu.
                    if (!menuState.value.showAttachmentOptions) {
                        DropdownMenu(
                            expanded = menuState.value.expanded,
                            onDismissRequest = { menuState.value = NoteDetailMoreMenuState(false, menuState.value.showAttachmentOptions) },
                            offset = DpOffset(0.dp, 12.dp),
                        ) {
//w                            NoteMoreMenuItems(
//w                                current, context, viewModel, hasMedia, favoriteService, isFavorite, scope, target,
//w                                sessionOptions, onOpen, onShare, note, onBack, menuState, menuBackground,
//w                            )
                        }
                    } else {
                        DropdownMenu(
                            expanded = menuState.value.expanded,
                            onDismissRequest = { menuState.value = NoteDetailMoreMenuState(false, false) },
                            offset = DpOffset(0.dp, 12.dp),
                        ) {
//w                            NoteMoreSubMenu(context, viewModel, menuState, menuBackground)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun LoadingLabel(color: Color, label: String) {
    Text(
        label,
        Modifier.clip(CircleShape).background(color.copy(alpha = 0.17f)).padding(horizontal = 12.dp, vertical = 8.dp),
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}

suspend fun scrollToBottom(listState: LazyListState) {
    val total = listState.layoutInfo.totalItemsCount
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
    // && binds tighter than ||, so this reads as "last or second-to-last item visible". Near the
    // bottom the list animates smoothly. Otherwise it jumps straight to the last item.
    if (lastVisible != null && lastVisible == total - 1 || lastVisible != null && lastVisible == total - 2) {
        listState.animateScrollBy(1000f)
    } else {
        listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1, 0)
    }
}

suspend fun animateScrollToLast(listState: LazyListState) {
    val total = listState.layoutInfo.totalItemsCount
    // Does nothing on an empty list, since index total - 1 would be -1.
    if (total > 0) {
        listState.animateScrollToItem(total - 1)
    }
}

fun openLocation(context: Context, item: NoteItem.DocumentItem) {
    // Location documents are always handled in this branch and return. All other documents go to
    // the PDF viewer.
    if (item.type == "location") {
        val parsed = LocationAttachment.parse(item.locationMetadata)
        if (parsed == null) {
            ToastHelper.show(context, R.string.add_preview_save_failed)
            return
        }
        var longitude = parsed.longitude
        val system = parsed.coordinateSystem
        var latitude = parsed.latitude
        val coordinates: Pair<Double, Double>
        // wgs84 coordinates are used unchanged.
        if (system == "wgs84") {
            coordinates = Pair(latitude, longitude)
        } else {
            // The bd09 branch rewrites latitude and longitude in place, so the bounding-box check
            // below applies to the converted point.
            if (system == "bd09") {
                val x = longitude - 0.0065
                val y = latitude - 0.006
                val z = Math.hypot(x, y) - Math.sin(y * 52.35987755982988) * 2e-05
                val theta = Math.atan2(y, x) - Math.cos(x * 52.35987755982988) * 3e-06
                latitude = Math.sin(theta) * z
                longitude = z * Math.cos(theta)
            }
            // Inside China the offset of the GCJ-02 datum is removed to get WGS-84
            if (0.8293 <= latitude && latitude <= 55.8271 && 72.004 <= longitude && longitude <= 137.8347) {
                val dLng = longitude - 105.0
                val dLat = latitude - 35.0
                val sixFold = Math.sin(6.0 * dLng * 3.141592653589793) * 20.0
                val doubleLng = 2.0 * dLng
                val common = (Math.sin(doubleLng * 3.141592653589793) * 20.0 + sixFold) * 2.0 / 3.0
                val tenthLng = dLng * 0.1
                val cross = tenthLng * dLat
                val latBase = Math.sqrt(Math.abs(dLng)) * 0.2 +
                    (dLat * 0.2 * dLat + (3.0 * dLat + (-100.0 + doubleLng)) + cross) + common
                val latPi = dLat * 3.141592653589793
                val latSin = Math.sin(latPi) * 20.0
                val latMid = (Math.sin(dLat / 3.0 * 3.141592653589793) * 40.0 + latSin) * 2.0 / 3.0 + latBase
                val latTwelfth = Math.sin(dLat / 12.0 * 3.141592653589793) * 160.0
                val latOffset = (Math.sin(latPi / 30.0) * 320.0 + latTwelfth) * 2.0 / 3.0 + latMid
                val lngBase = Math.sqrt(Math.abs(dLng)) * 0.1 +
                    (tenthLng * dLng + (dLat * 2.0 + (300.0 + dLng)) + cross) + common
                val lngSin = Math.sin(dLng * 3.141592653589793) * 20.0
                val lngMid = (Math.sin(dLng / 3.0 * 3.141592653589793) * 40.0 + lngSin) * 2.0 / 3.0 + lngBase
                val lngTwelfth = Math.sin(dLng / 12.0 * 3.141592653589793) * 150.0
                val lngOffset = (Math.sin(dLng / 30.0 * 3.141592653589793) * 300.0 + lngTwelfth) * 2.0 / 3.0 + lngMid
                val radLat = latitude / 180.0 * 3.141592653589793
                val magic = 1.0 - Math.pow(Math.sin(radLat), 2.0) * 0.006693421622965943
                val sqrtMagic = Math.sqrt(magic)
                val correctedLat = latitude - latOffset * 180.0 / (6.335552717000426E06 / (magic * sqrtMagic) * 3.141592653589793)
                val correctedLng = longitude - lngOffset * 180.0 / (Math.cos(radLat) * (6.378245E06 / sqrtMagic) * 3.141592653589793)
                coordinates = Pair(correctedLat, correctedLng)
            } else {
                // Points outside the box, and systems other than bd09 or wgs84 that fall outside
                // it, are passed through unchanged.
                coordinates = Pair(latitude, longitude)
            }
        }
        val lat = coordinates.first
        val lng = coordinates.second
        // The title falls back to the parsed place name, then to empty. A blank item title counts
        // as missing.
        val title = item.title?.takeIf { !it.isBlank() } ?: parsed.address ?: ""
        // The map query is "lat,lng", or "lat,lng(title)" when a title exists, for example
        // "31.2,121.4(Office)".
        val label = if (title.isBlank()) "$lat,$lng" else "$lat,$lng($title)"
        // geo:0,0 with q= asks the map app to search the encoded label rather than centre on 0,0.
        val intent = Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + Uri.encode(label)))
        try {
            // A chooser is shown even with one handler. Having no handler and being refused
            // permission both end in the same toast.
            context.startActivity(Intent.createChooser(intent, null))
        } catch (_: ActivityNotFoundException) {
            ToastHelper.show(context, R.string.add_preview_save_failed)
        } catch (_: SecurityException) {
            ToastHelper.show(context, R.string.add_preview_save_failed)
        }
        return
    }
    val name = item.name
    // Nothing opens unless both name and path are present.
    if (name != null) {
        val path = item.path
        if (path != null) {
            val intent = Intent(context, PdfViewerActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("path", path)
            intent.putExtra("documentId", item.documentId)
            intent.putExtra("noteId", item.noteId)
            context.startActivity(intent)
        }
    }
}

fun openImageManager(context: Context, noteId: String) {
    val intent = Intent(context, ImageManagerActivity::class.java)
    intent.putExtra("noteId", noteId)
    // Marks the launch as coming from note detail.
    intent.putExtra("fromNoteDetail", true)
    context.startActivity(intent)
}

fun openLongAudio(context: Context, noteId: String, memoId: String?, preferSummaryTab: Boolean) {
    val intent = Intent(context, NoteLongAudioComposeActivity::class.java)
    intent.putExtra("noteId", noteId)
    intent.putExtra("memoId", memoId)
    // Passed through to the long-audio screen as its tab preference.
    intent.putExtra("prefer_summary_tab", preferSummaryTab)
    context.startActivity(intent)
}

fun openNoteDetail(context: Context, id: String, openDocumentId: String) {
    val intent = Intent(context, NoteDetailComposeActivity::class.java)
    intent.putExtra("id", id)
    intent.putExtra("openDocumentId", openDocumentId)
    context.startActivity(intent)
}
