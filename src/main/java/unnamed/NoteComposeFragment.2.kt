package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * A top-level var lives as long as the process. It is not persisted and starts as false after each
 * restart.
 */
var  introDialogShown = false

val isProcessing = MutableStateFlow(false)

/**
 * Matches zero-width space, zero-width non-joiner, zero-width joiner, word joiner and the
 * byte-order mark.
 */
val zeroWidthRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
/**
 * Matches any run of three or more newlines. For example, the four newlines in "a\n\n\n\nb" form
 * one match.
 */
val excessNewlinesPattern = Regex("\\n{3,}")

val introDialogKey = PreferenceKey("SHOW_UN_FILED_INTRO_DIALOG")

/* ===================== 可复用 UI 组件 ===================== */

@Composable
fun drawNoteGreetingLabel(
    viewModel: NoteViewModel2,
    topPadding: Float = 24f,
    expanded:Boolean,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val profileFlow = AppComponents.from(context).userProfile
    // 初始值同步读取，避免首帧闪烁
    val userProfile by profileFlow.collectAsState(initial = runBlocking { profileFlow.firstOrNull() })

    val listSource by viewModel.listSource.collectAsState()
    val isHome = listSource is NoteListSource.Home
    val hasSubtitle = listSource is NoteListSource.Tag || listSource is NoteListSource.Unfiled ||
            listSource is NoteListSource.Archived || listSource is NoteListSource.Starred

    // Computed once on first composition. After that it changes only on resume, not while the
    // screen stays in the foreground.
    var greetingTime by remember { mutableStateOf(GreetingTime.current()) }
    // 回到前台时刷新问候时段
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        greetingTime = GreetingTime.current()
    }

    val paddingHeight = if (expanded) {
        16.dp
    } else {
        36.dp
    }

    // Whenever greetingKey changes, this whole subtree is discarded and composed again, so any
    // remembered state inside it starts over.
    key(viewModel.greetingKey.value) {
        // Home trims 4 from topPadding and never goes below zero, so 24 gives 20.dp and 2 gives
        // 0.dp. Other sources use topPadding as is.
        val horizontalPadding = if (isHome) maxOf((topPadding - 4).dp, 0.dp) else topPadding.dp
        val topSpace = if (isHome) 40.dp else 12.dp
        // Home uses paddingHeight, which is 16.dp when expanded and 36.dp otherwise. Tag, Unfiled,
        // Archived and Starred get 12.dp. Topic, Trash and any other source get none.
        val bottomSpace = when {
            isHome -> paddingHeight
            hasSubtitle -> 12.dp
            else -> 0.dp
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .padding(top = topSpace, bottom = bottomSpace),
            horizontalAlignment = if (isHome) Alignment.CenterHorizontally else Alignment.Start
        ) {
            Column(
                horizontalAlignment = if (isHome) Alignment.CenterHorizontally else Alignment.Start
            ) {
                // Copied into a local val because a delegated property cannot be smart-cast, and
                // the when and is-checks below rely on the smart cast to reach name and topic.
                val source = listSource

                // 主标题 - 根据列表来源显示不同内容
                val greetingText: String = when (source) {
                    is NoteListSource.Tag -> "#${source.name}"
                    is NoteListSource.Topic -> source.topic.title
                    is NoteListSource.Unfiled -> stringResource(2132020447)
                    is NoteListSource.Archived -> stringResource(2132018804)
                    is NoteListSource.Starred -> stringResource(2132019839)
                    is NoteListSource.Trash -> stringResource(2132020050)
                    else -> ""
                }

                if (source is NoteListSource.Topic) {
                    val topic = source.topic
                    // A topic of kind 1 always shows the fixed icon and never its emoji. Other
                    // kinds show the emoji only when it is neither null nor empty.
                    if (topic.kind == 1) {
                        Box(
                            modifier = Modifier.size(40.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(2131231545),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .scale(1.2f),
                                tint = colorResource(2131099779),
                            )
                        }
                    } else {
                        val emoji = topic.emoji
                        if (!emoji.isNullOrEmpty()) {
                            Text(
                                text = emoji,
                                modifier = Modifier.padding(bottom = 4.dp),
                                color = colorResource(2131099920),
                                fontSize = 34.sp,
                                fontWeight = FontWeight.ExtraBold,
                            )
                        }
                    }
                }

                if (isHome) {
                    // userProfile is null when the flow completes without a value, so the name
                    // passed here may be null.
                    GreetingTitle(greetingTime, userProfile?.name)
                } else {
                    Text(
                        text = greetingText,
                        color = colorResource(2131099920),
                        fontSize = 34.sp,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Start,
                    )
                }

                if (source is NoteListSource.Topic) {
                    // Null keywords count as an empty list. For example, ["a", "b"] becomes "#a
                    // #b". An empty result shows neither the spacer nor the text.
                    val keywords = (source.topic.keywords ?: emptyList()).joinToString(" ") { "#$it" }
                    if (keywords.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = keywords,
                            color = colorResource(2131099922),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * List layout of the note sheet. It differs from drawNoteSheetAlt only in its list state and
 * container.
 */
@Composable
fun drawNoteSheet(
    viewModel: NoteViewModel2,
    mainViewModel: MainViewModel,
    deviceState: DeviceStateHolder,
    overview: HomeOverviewUiState,
    todos: List<TopicRecord>?,
    topics: List<TopicRecord>,
    sortOrder: NoteSortOrder,
    dragHolder: SizeStateHolder,
    onOpen: (String) -> Unit,
    onDismiss: (String) -> Unit,
    expanded: Boolean,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val noteActions = storeHandles(viewModel.noteStore).actions
    val queryState = viewModel.queryState
    val listState = rememberLazyListState()
    val scrollSignal by viewModel.scrollToTop.collectAsState(initial = null)
    // Passed on as the State object, not its value, so noteSheetItems reads the source itself.
    val listSource = viewModel.listSource.collectAsState()
    val progressMap = rememberProgressMap(viewModel)
    val hasRestoreError = hasRestoreError()

    // 收到信号时滚回顶部
    LaunchedEffect(scrollSignal) {
        listState.animateScrollToItem(0)
    }

    val itemSpacing = 12.dp

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(SheetScrollConnection(dragHolder)),
        state = listState,
        contentPadding = PaddingValues(top = dragHolder.topInset.value, bottom = dragHolder.bottomInset.value),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        noteSheetItems(
            noteActions, scope, onDismiss, onOpen, deviceState, overview, dragHolder, mainViewModel,
            listSource, viewModel, queryState, sortOrder, todos, topics, progressMap, expanded, hasRestoreError
        )
    }
}

/**
 * Staggered-grid layout of the same sheet, with the same parameters, spacing and scroll-to-top
 * behaviour.
 */
@Composable
fun drawNoteSheetAlt(
    viewModel: NoteViewModel2,
    mainViewModel: MainViewModel,
    deviceState: DeviceStateHolder,
    overview: HomeOverviewUiState,
    todos: List<TopicRecord>?,
    topics: List<TopicRecord>,
    sortOrder: NoteSortOrder,
    dragHolder: SizeStateHolder,
    onOpen: (String) -> Unit,
    onDismiss: (String) -> Unit,
    expanded: Boolean,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val noteActions = storeHandles(viewModel.noteStore).actions
    val queryState = viewModel.queryState
    val gridState = rememberLazyStaggeredGridState()
    val scrollSignal by viewModel.scrollToTop.collectAsState(initial = null)
    val listSource = viewModel.listSource.collectAsState()
    val progressMap = rememberProgressMap(viewModel)
    val hasRestoreError = hasRestoreError()

    // 收到信号时滚回顶部
    LaunchedEffect(scrollSignal) {
        gridState.animateScrollToItem(0)
    }

    val itemSpacing = 12.dp

    LazyVerticalStaggeredGrid(
        columns = NoteGridCells(),
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(SheetScrollConnection(dragHolder)),
        state = gridState,
        contentPadding = PaddingValues(top = dragHolder.topInset.value, bottom = dragHolder.bottomInset.value),
        verticalItemSpacing = itemSpacing,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        noteGridItems(
            noteActions, scope, onDismiss, onOpen, deviceState, overview, dragHolder, mainViewModel,
            listSource, viewModel, queryState, sortOrder, todos, topics, progressMap, expanded, hasRestoreError
        )
    }
}
