package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import java.util.Date
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ripple
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import android.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.lorleto.prirelia.R

var introDialogShown = false

// Zero-width characters
val zeroWidthCharRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")

// Three or more consecutive line breaks
val excessBlankLinesRegex = Regex("\\n{3,}")

val showUnFiledIntroDialogKey = PreferenceKey("SHOW_UN_FILED_INTRO_DIALOG")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteCoordinatorColumn(
    noteViewModel: NoteViewModel2,
    viewModel: MainViewModel,
    sizeState: SizeStateHolder,
    onBack: (NoteRecord) -> Unit,
    onSelect: (CalendarEvent2) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val onDismiss = remember(viewModel) {
        { notifications: Collection<StatusNotification>, includeRemote: Boolean ->
            val repository = viewModel.statusNotifications
            // Blank local ids are dropped. If none remain, nothing is dismissed, and remote ids
            // are ignored as well.
            val ids = notifications.map { it.id }.filter { !it.isBlank() }
            if (ids.isNotEmpty()) {
                val remoteIds = if (includeRemote) {
                    notifications.map { it.remoteId }.filter { !it.isBlank() }.distinct()
                } else {
                    emptyList()
                }
                // Local dismissal runs right away, and remote dismissal follows in a separate job.
                repository.dismiss(ids)
                if (remoteIds.isNotEmpty()) {
                    val pendingIds = remoteIds.mapNotNull { id -> id.takeIf { !it.isBlank() } }.distinct()
                    if (pendingIds.isNotEmpty()) {
                        val tracker = repository.jobTracker
                        // The generation is read before the job is launched, so a tracker reset
                        // that happens while the job is being registered is caught by the check
                        // below.
                        val generation = tracker.generation.get()
                        val job = repository.launch { repository.dismissRemote(pendingIds) }
                        tracker.activeJobs.add(job)
                        // If the job has already finished, invokeOnCompletion runs the handler at
                        // once. The job is therefore added to activeJobs first.
                        job.invokeOnCompletion(TrackedJobCompletion(tracker, job))
                        // The tracker's generation changed while launching: drop the job
                        if (tracker.generation.get() != generation) {
                            tracker.activeJobs.remove(job)
                            job.cancel()
                        }
                    }
                }
            }
        }
    }
    val notificationScope = rememberCoroutineScope()
    // The remembered DismissAction is built only once. Reading through this state means it still
    // calls the newest onDismiss after viewModel changes.
    val latestOnDismiss = rememberUpdatedState(onDismiss)
    val statusNotificationState = remember {
        StatusNotificationState(notificationScope, DismissAction(latestOnDismiss))
    }
    val statusUiState = viewModel.statusUiState.collectAsState()
    val events = statusUiState.value.events

    // Events the signed-in user dismissed are hidden
    val eventUserId = UserSession.get(context).currentUserId()?.takeUnless { it.isBlank() }
    val visibleEvents = if (eventUserId == null) {
        events
    } else {
        // This reloads when the user id changes. While the set is null (still loading), no events
        // are shown, so dismissed ones never flash on screen.
        val dismissedEventKeys = produceState<Set<String>?>(null, eventUserId) {
            value = DismissedItems.eventKeys(context)
        }.value
        if (dismissedEventKeys == null) {
            emptyList()
        } else {
            events.filter { !dismissedEventKeys.contains(eventDismissKey(it)) }
        }
    }

    // Ads the signed-in user dismissed are hidden
    val adUserId = UserSession.get(context).currentUserId()?.takeUnless { it.isBlank() }
    // Without a signed-in user, every active ad is shown unfiltered.
    val visibleAds = if (adUserId == null) {
        AdRepository.getInstance(context).activeAds()
    } else {
        // Until the dismissed ids arrive, the ad list stays empty.
        val dismissedAdIds = produceState<Set<String>?>(null, adUserId) {
            value = DismissedItems.adIds(context)
        }.value
        if (dismissedAdIds == null) {
            emptyList()
        } else {
            AdRepository.getInstance(context).activeAds().filter { !dismissedAdIds.contains(it.adId) }
        }
    }

    // This runs on every recomposition and replaces the entry under the same key.
    LocalEditorRegistry.current.editors["home_todo_editor"] = @Composable {
        HomeTodoEditor(statusNotificationState, viewModel, coroutineScope, context)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val pendingOpenNote = noteViewModel.pendingOpenNote
        val filterState = noteViewModel.filter.collectAsState()
        val snapshotState = noteViewModel.noteSnapshot.collectAsState(initial = null, context = Dispatchers.IO)
        val searchResultsState = noteViewModel.searchResults.collectAsState(initial = null, context = Dispatchers.IO)
        val isSearchFilter = filterState.value is NoteFilter.Search
        val notes = if (isSearchFilter) searchResultsState.value else snapshotState.value?.notes
        val shownFilter = if (isSearchFilter) noteViewModel.searchFilter.value else snapshotState.value?.filter
        // This is false while the shown data still belongs to an earlier filter, so stale notes
        // don't count as ready.
        val isCurrentFilter = shownFilter != null && isSameFilter(shownFilter, filterState.value)
        val renderedSnapshot = remember { mutableStateOf<NoteListSnapshot?>(null) }
        // The effect restarts whenever any key changes, cancelling the previous sync.
        LaunchedEffect(notes, filterState.value, isCurrentFilter, snapshotState.value) {
            syncRenderedNotes(
                notes,
                isCurrentFilter,
                filterState,
                noteViewModel,
                pendingOpenNote,
                snapshotState,
                renderedSnapshot
            )
        }
        val sortOrderState = noteViewModel.sortOrder.collectAsState(initial = NoteSortOrder.UPDATE_DESC)
        val layoutModeState = noteViewModel.layoutMode.collectAsState(initial = NoteLayoutMode.GRID)
        val listUiState = noteViewModel.listUiState.collectAsState()
        val isSearching = noteViewModel.isSearching.value
        // All notes in LINEAR layout take readiness from listUiState. Other cases also require the
        // rendered snapshot to match the latest one, except in search.
        val contentReady = if (filterState.value is NoteFilter.All && layoutModeState.value == NoteLayoutMode.LINEAR) {
            listUiState.value.contentReady
        } else {
            notes != null && isCurrentFilter && (isSearchFilter || renderedSnapshot.value == snapshotState.value)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            val isSyncing = noteViewModel.isSyncing.collectAsState()
            val isRefreshingState = remember { mutableStateOf(false) }
            // Keep the refresh indicator for at least a second, then wait up to two seconds for syncing to end
            LaunchedEffect(isRefreshingState.value) {
                // The effect restarts when the flag goes back to false, and then it has nothing to
                // do.
                if (!isRefreshingState.value) return@LaunchedEffect
                delay(1000L)
                // The indicator stays for 1 to 3 seconds. If syncing ends at 0.4s, it hides at 1s.
                // If syncing is still running at 3s, it hides anyway.
                withTimeoutOrNull(2000L) { snapshotFlow { isSyncing.value }.first { !it } }
                isRefreshingState.value = false
            }
            val refreshing = isRefreshingState.value
            val pullToRefreshState = rememberPullToRefreshState()
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = {
                    isRefreshingState.value = true
                    coroutineScope.launch { noteViewModel.refresh(filterState.value) }
                },
                state = pullToRefreshState,
                indicator = { NoteRefreshIndicator(sizeState, pullToRefreshState, refreshing) },
                content = {
                    NoteCoordinatorContent(
                        filterState,
                        noteViewModel,
                        sortOrderState,
                        sizeState,
                        onBack,
                        layoutModeState,
                        viewModel,
                        statusNotificationState,
                        statusUiState,
                        visibleEvents,
                        visibleAds,
                        listUiState,
                        onSelect,
                        contentReady
                    )
                }
            )
            // This centered spinner appears only while a search query is running.
            if (isSearchFilter && isSearching) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(36.dp),
                    color = colorResource(2131099921),
                    strokeWidth = 3.dp
                )
            }
        }
    }
}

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

/**
 * Renders the status row of a note, using the icon and alpha picked for the kind
 * of its first attachment.
 */
@Composable
fun NoteFirstAttachment(note: Note2, isSortedByUpdateTime: Boolean) {
    // Keyed on note, so the attachment kind and icon are worked out again only when a different or
    // unequal note is passed.
    val (iconRes, alpha) = remember(note) { iconForSourceKind(getNoteFirstAttachmentKind(note)) }
    
    AttachmentDateRow(
        pinned = note.isPinned(),
        trashed = note.isTrashed(),
        createTime = note.getCreateTime(),
        updateTime = note.getUpdateTime(),
        useUpdateTime = isSortedByUpdateTime,
        iconRes = iconRes,
        iconAlpha = alpha,
        badgeType = null
    )
}

/**
 * Status row of a note: shows the subtitle when one is given, otherwise the pinned or
 * trashed label, otherwise the create or update date.
 */
@Composable
fun AttachmentDateRow(
    pinned: Boolean,
    trashed: Boolean,
    createTime: Date?,
    updateTime: Date?,
    useUpdateTime: Boolean,
    icon: AttachmentItem? = null,
    subtitle: String? = null,
    leadingIconRes: Int? = null,
    iconRes: Int?,
    iconAlpha: Float?,
    badgeType: BadgeType?
) {
    val ctx = LocalContext.current
    // A non-empty subtitle takes the place of the pinned, trashed and date texts.
    if (!subtitle.isNullOrEmpty()) {
        drawStatusRow(
            badgeType,
            icon,
            iconAlpha,
            leadingIconRes,
            subtitle,
            iconRes
        )
        // Returning here keeps a second status row from being drawn under the subtitle.
        return
    }
    when {
        // Pinned is tested before trashed, so a note that is both shows the pinned label.
        pinned -> drawStatusRow(
            badgeType,
            icon,
            iconAlpha,
            2131231439,
            stringResource(R.string.list_pinned),
            iconRes,
            colorResource(R.color.text_color_secondary)
        )
        trashed -> drawStatusRow(
            badgeType,
            icon,
            iconAlpha,
            2131231484,
            stringResource(R.string.list_removed),
            iconRes,
            colorResource(R.color.text_color_secondary)
        )
        else -> {
            // The sort order picks the date, with no fallback to the other one.
            val dateToFormat = if (useUpdateTime) updateTime else createTime
            // When the chosen date is null, no status row is drawn at all.
            if (dateToFormat != null) {
                drawStatusRow(
                    badgeType,
                    icon,
                    iconAlpha,
                    null,
                    DateFormats.formatRelative(ctx, dateToFormat, 0L, 12),
                    iconRes
                )
            }
        }
    }
}

val showUnfiledIntroDialogKey = er3("SHOW_UN_FILED_INTRO_DIALOG")

@Composable
fun InfoBanner(text: String) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(id = R.drawable.ic_info_round_line),
            contentDescription = null,
            tint = colorResource(id = R.color.n394),
        )
        val dimens = AppDimensHolder.dimens
        Spacer(modifier = Modifier.width(4.dp))
        // The banner is kept to a single line. Long text is cut off with an ellipsis instead of
        // wrapping.
        Text(
            text = text,
            color = colorResource(id = R.color.n394),
            fontSize = dimens.labelTextSize,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Composable
fun EntryRow(entry: NoteListEntry.Item, label: String) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        EntryRowContent(entry, label)
    }
}

@Composable
fun IntroCard(
    onDismiss: () -> Unit,
) {
    val dimens = AppDimensHolder.dimens
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The shadow is added before the clip. Clipping first would cut off the blur, which
        // reaches 24dp outside the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(
                    shape = RoundedCornerShape(16.dp),
                    shadow = Shadow(
                        radius = 24.dp,
                        color = colorResource(id = 2131099778).copy(alpha = 0.16f),
                        offset = DpOffset(0.dp, 4.dp),
                    ),
                )
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.n536))
                .padding(16.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = R.drawable.ic_xk),
                        contentDescription = null,
                        tint = colorResource(id = R.color.n547),
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.kz),
                        color = colorResource(id = R.color.n948),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = stringResource(id = R.string.ONkzE),
                        color = colorResource(id = R.color.n948).copy(alpha = 0.8f),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                    )
                }
            }
            // The clip comes before the background and clickable, so both the fill and the touch
            // ripple stay inside the 28dp circle. TopEnd places the button over the card's
            // top-right corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.n948).copy(alpha = 0.1f))
                    .clickable { onDismiss() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(id = R.drawable.ic_tpe_1),
                    contentDescription = null,
                    tint = colorResource(id = R.color.n948),
                )
            }
        }
        // This arrow is tinted with the card's background colour and pulled up 12dp so it joins
        // the card's bottom edge as a pointer. The column's End alignment and the 16dp end padding
        // keep it near the right corner.
        Icon(
            modifier = Modifier
                .padding(end = 16.dp)
                .offset(y = (-12).dp)
                .size(30.dp, 14.dp),
            painter = painterResource(id = R.drawable.ic_bm_scr),
            contentDescription = null,
            tint = colorResource(id = R.color.n536),
        )
    }
}

/**
 * This maps a note and optional search or highlight inputs onto NoteCard. The title and preview
 * are highlighted against highlightedTitle and highlightedSummary.
 */
@Composable
fun NoteItem(
    note: Note2,
    badge: NoteBadge? = null,
    trashedRemark: String? = null,
    showPinned: Boolean = true,
    isSelected: Boolean = false,
    highlightColorResId: Int = 2131099779,
    selectionEnabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: ((Offset) -> Unit)? = null,
    summary: String? = null,
    highlightedSummary: String? = null,
    highlightedTitle: String? = null,
    tags: List<String> = emptyList(),
    highlighted: Boolean = false,
    onTagClick: ((Int) -> Unit)? = null,
) {
    val context: Context = LocalContext.current
    // This is worked out again only when the note key changes, not on every recomposition.
    val (iconRes, scaleFactor) = remember(note) {
        attachmentIconWithScale(getNoteFirstAttachmentKind(note))
    }
    val displayTitle = note.getDisplayTitle(context)
    // A summary passed in by the caller is used exactly as given. Only the note's own preview goes
    // through NoteTextFormatter.
    val previewText = summary ?: NoteTextFormatter.format(note.getPreviewText(context))
    val highlightBgColor = colorResource(id = R.color.n255)
    val highlightTextColor = colorResource(id = R.color.n248)
    // Image paths are resolved once per note key. Later recompositions with the same note reuse
    // this list.
    val images = remember(note) {
        note.getImages(true).map { attachment ->
            ImageAttachmentItem(
                id = attachment.id,
                filePath = attachment.getLocalFilePath(context),
            )
        }
    }
    // Note tags go into the plain tag text only when no tag list is passed in. When a list is
    // given, the tag row in tagsContent shows them instead, so the same tags never appear twice.
    val tagText = if (tags.isEmpty()) note.getTagsText() else ""
    val audioList = note.getAudioList()
    // This is false when the note has no audio list or the lookup yields null.
    val isConversation = audioList?.let { it.firstOrNull() }?.isConversation() == true
    val showPinnedIcon = note.isPinned() && showPinned
    val isLocked = note.isTrashed()
    val isTrashed = note.isArchived()
    val timestamp = note.getCreateTime()
    val updateTime = note.getUpdateTime()
    val displayTitleAnnotated = buildHighlightedText(
        bgColor = highlightBgColor,
        baseHighlighted = highlighted,
        textColor = highlightTextColor,
        text = displayTitle,
        target = highlightedTitle,
    )
    val previewTextAnnotated = buildHighlightedText(
        bgColor = highlightBgColor,
        baseHighlighted = highlighted,
        textColor = highlightTextColor,
        text = previewText,
        target = highlightedSummary,
    )
    // This is true as soon as any search input or tag list is supplied, even when the target text
    // does not occur in the title or preview.
    val anyHighlighted = highlighted || summary != null || highlightedSummary != null ||
        highlightedTitle != null || tags.isNotEmpty()
    // A null slot, rather than an empty lambda, lets NoteCard leave out the tag area completely
    // when there are no tags.
    val tagsContent: (@Composable () -> Unit)? = if (tags.isEmpty()) {
        null
    } else {
        { TagRow(onTagClick, tags, highlighted) }
    }

    NoteCard(
        title = displayTitle,
        summary = previewText,
        images = images,
        tagText = tagText,
        showPinnedIcon = showPinnedIcon,
        isLocked = isLocked,
        isTrashed = isTrashed,
        trashedRemark = trashedRemark,
        timestamp = timestamp,
        updateTime = updateTime,
        isConversation = isConversation,
        attachmentCount = iconRes,
        recordScale = scaleFactor,
        badge = badge,
        isSelected = isSelected,
        highlightColorRes = highlightColorResId,
        selectionEnabled = selectionEnabled,
        onClick = onClick,
        onLongClickPosition = onLongClick,
        highlightedTitleText = displayTitleAnnotated,
        highlightedSummaryText = previewTextAnnotated,
        anyHighlighted = anyHighlighted,
        tagsContent = tagsContent,
    )
}

/**
 * Matches zero-width space, zero-width non-joiner, zero-width joiner, word joiner and the byte
 * order mark.
 */
val ZeroWidthCharsRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")

/**
 * Matches runs of three or more consecutive newlines.
 */
val ExcessiveLineBreaksRegex = Regex("\\n{3,}")

// Builds the note card: dates row, title, divider, summary, attachment images,
// body text, optional trailing content and the file or attachment footer.
@Composable
fun NoteCard(
    title: String,
    summary: String,
    attachments: List<AttachmentItem.ImageItem>,
    body: String,
    showDate: Boolean,
    originalDeviceTime: Boolean,
    isAttachment: Boolean,
    filePath: String?,
    creationDate: Date?,
    updateDate: Date?,
    isProfileHighlightedNote: Boolean,
    totalPages: Int?,
    totalTextPages: Float?,
    badgeType: BadgeType?,
    isJournalPage: Boolean,
    journalId: Int,
    isProcessing: Boolean,
    onClick: () -> Unit,
    onLongClick: (Unit) -> Unit,
    preBuiltTitleState: AnnotatedString?,
    preBuiltSummaryState: AnnotatedString?,
    isCompactMode: Boolean,
    trailingContent: (@Composable ColumnScope.() -> Unit)?
) {
    val density = LocalDensity.current

    var imageState: IntSize? by remember {
        mutableStateOf(
            null
        )
    }

    // Switching between journal, compact and regular states animates the colour instead of
    // jumping.
    val backgroundColor by animateColorAsState(
        if (isJournalPage) {
            // journalId is used directly as a colour resource id; the card is tinted with that
            // colour at 10% alpha.
            colorResource(journalId).copy(alpha = 0.1F)
        } else if (isCompactMode) {
            colorResource(2131099930)
        } else {
            colorResource(2131099795)
        }
    )

    val cardBorderColor by animateColorAsState(
        if (isJournalPage) colorResource(journalId) else Color.Transparent
    )

    val cardShape = if (isCompactMode) RoundedCornerShape(8.dp) else UnnamedTheme.shapes.card

    // The border grows from 0dp to 2dp when a card becomes a journal page and shrinks back when it
    // stops being one.
    val borderWidth by animateDpAsState(if (isJournalPage) 2.dp else 0.dp)

    val interactionSource = remember { MutableInteractionSource() }

    var cardModifier: Modifier = Modifier
        .onSizeChanged { imageState = it }
        .fillMaxWidth()

    // Selected cards show a border instead of a shadow
    if (!isJournalPage) {
        // Compact cards get a faint 2dp shadow with 3% alpha colours; other cards use
        // CardElevation with default shadow colours.
        cardModifier = if (isCompactMode) {
            cardModifier.shadow(
                elevation = 2.dp,
                shape = cardShape,
                ambientColor = colorResource(2131099751).copy(alpha = 0.03F),
                spotColor = colorResource(2131099751).copy(alpha = 0.03F)
            )
        } else {
            cardModifier.shadow(elevation = CardElevation, shape = cardShape)
        }
    }

    // clip comes before background and indication so both follow the card shape; padding comes
    // last so the touch area and ripple include the 12dp margin.
    Column(
        modifier = cardModifier
            .clip(cardShape)
            .background(backgroundColor)
            .border(borderWidth, cardBorderColor, cardShape)
            .indication(interactionSource, ripple())
            .pointerInput(title, summary, body, isJournalPage) {
                detectTapGestures(
                    onPress = { offset ->
                        val press = PressInteraction.Press(offset)
                        interactionSource.emit(press)
                        if (tryAwaitRelease()) {
                            interactionSource.emit(PressInteraction.Release(press))
                        } else {
                            interactionSource.emit(PressInteraction.Cancel(press))
                        }
                    },
                    onLongPress = { onLongClick(Unit) },
                    onTap = { onClick() }
                )
            }
            .padding(12.dp)
    ) {
        AttachmentDateRow(
            showDate,
            originalDeviceTime,
            creationDate,
            updateDate,
            isProcessing,
            null,
            null,
            null,
            totalPages,
            totalTextPages,
            badgeType
        )

        if (title.isNotEmpty()) {
            val titleState = preBuiltTitleState ?: AnnotatedString(title)
            // A highlighted profile note in regular mode is limited to 2 title lines; all other
            // cards allow 3.
            val titleMaxLines = if (isProfileHighlightedNote && !isCompactMode) 2 else 3
            val titleOverflowTracker = rememberTextOverflowTracker(
                TextOverflowScreen.NOTE_CARD,
                TextOverflowField.TITLE,
                titleState.text.length,
                titleState.spanStyles.size,
                titleMaxLines
            )

            Text(
                text = titleState,
                modifier = Modifier.padding(bottom = 10.dp),
                color = colorResource(2131099946),
                fontSize = UnnamedTheme.fontSizes.title,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = if (isCompactMode) (-0.55).sp else TextUnit.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                onTextLayout = { titleOverflowTracker.onTextLayout(it) }
            )
        }

        // The divider is drawn only when there is a title and something below it to separate.
        if (
            title.isNotEmpty() && (
                body.isNotEmpty() || summary.isNotEmpty() || attachments.isNotEmpty()
            )
        ) {
            Box(
                modifier = Modifier
                    .height(if (isCompactMode) 0.5.dp else 1.dp)
                    .fillMaxWidth()
                    .background(colorResource(if (isCompactMode) 2131099871 else 2131099944))
            )
            Spacer(
                modifier = Modifier.height(
                    height = if (isCompactMode) 10.dp else 12.dp
                )
            )
        }

        if (summary.isNotEmpty()) {
            val summaryState = preBuiltSummaryState ?: AnnotatedString(summary)
            val summaryMaxLines = if (isCompactMode) 5 else 7
            val summaryOverflowTracker = rememberTextOverflowTracker(
                TextOverflowScreen.NOTE_CARD,
                TextOverflowField.SUMMARY,
                summaryState.text.length,
                summaryState.spanStyles.size,
                summaryMaxLines
            )

            Text(
                text = summaryState,
                color = colorResource(2131099947),
                fontSize = UnnamedTheme.fontSizes.body,
                letterSpacing = if (isCompactMode) (-0.7).sp else TextUnit.Unspecified,
                lineHeight = if (isCompactMode) 17.sp else TextUnit.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = summaryMaxLines,
                onTextLayout = { summaryOverflowTracker.onTextLayout(it) }
            )
        }

        if (attachments.isNotEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                var attachmentsSize: IntSize? by remember {
                    mutableStateOf(
                        null
                    )
                }

                // onSizeChanged sits before padding, so the measured size includes the 10dp top
                // padding and the overlay covers that gap too.
                Box(
                    modifier = Modifier
                        .onSizeChanged { attachmentsSize = it }
                        .padding(top = 10.dp)
                ) {
                    if (isCompactMode) {
                        // Compact mode shows a horizontally scrolling row of 80dp cropped
                        // thumbnails; regular mode uses AttachmentList with 108dp images.
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
                        ) {
                            for (image in attachments) {
                                Image(
                                    painter = rememberUriPainter(image.uri),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(80.dp)
                                        .clip(RoundedCornerShape(4.dp)),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    } else {
                        AttachmentList(attachments = attachments, imageSize = 108.dp)
                    }
                }

                // Layer over the attachments so that touches on them act on the card
                Box(
                    modifier = Modifier
                        .width(with(density) { (attachmentsSize?.width ?: 0).toDp() })
                        .height(with(density) { (attachmentsSize?.height ?: 0).toDp() })
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onPress = { offset ->
                                    val press = PressInteraction.Press(offset)
                                    interactionSource.emit(press)
                                    if (tryAwaitRelease()) {
                                        interactionSource.emit(PressInteraction.Release(press))
                                    } else {
                                        interactionSource.emit(PressInteraction.Cancel(press))
                                    }
                                },
                                onLongPress = { onLongClick(Unit) },
                                onTap = { onClick() }
                            )
                        }
                )
            }
        }

        // Body text appears as a single line only when there is no file path and the note is not
        // an attachment, since the footer takes its place.
        if (body.isNotEmpty() && !isAttachment && filePath.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(height = 10.dp))
            Text(
                text = body,
                color = colorResource(2131099945),
                fontSize = UnnamedTheme.fontSizes.body,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Trailing content runs in this ColumnScope after the body and before the file or
        // attachment footer.
        trailingContent?.invoke(this)

        // A non-empty file path takes precedence over isAttachment, so at most one footer is
        // shown.
        if (!filePath.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(height = 12.dp))
            InfoBanner(filePath)
        } else if (isAttachment) {
            Spacer(
                modifier = Modifier.height(
                    height = 12.dp
                )
            )
            EmptyStateContent()
        }
    }
}

fun buildHighlightedText(
    mainTextColor: Color,
    hasNightMode: Boolean,
    highlightedTextColor: Color,
    title: String,
    query: String?
): AnnotatedString? {
    // A null or blank query, or one with no matches, gives null, and callers fall back to the
    // plain title.
    if (query.isNullOrBlank()) return null

    val matches = TranscriptionTextUtils.findMatchRanges(title, query)

    return if (matches.isEmpty()) {
        null
    } else {
        buildAnnotatedString {
            append(title)

            for (match in matches) {
                addStyle(
                    style = SpanStyle(
                        color = highlightedTextColor,
                        background = mainTextColor.copy(
                            alpha = if (hasNightMode) 0.35F else 1.0F
                        )
                    ),
                    start = match.first,
                    end = match.last + 1
                )
            }
        }
    }
}

@Composable
fun showInfoDialog(
    modifier: Modifier = Modifier,
    iconRes: Int?,
    title: String,
    isDismissible: Boolean = true,
    titleColor: Color = colorResource(2131099952),
    iconTint: Color = titleColor,
    iconSize: Dp? = 28.dp,
    onClick: () -> Unit,
    onDismiss: (() -> Unit)? = null
){
    val boxModifier = modifier
        .fillMaxHeight()
        .graphicsLayer { alpha = if (isDismissible) 1f else 0.5f }
        .clip(CircleShape)
        .let {
            // Tapping a dismissible row runs onClick; otherwise it runs onDismiss if one is given,
            // and with neither the row takes no clicks.
            if (isDismissible) it.clickable { onClick() }
            else if (onDismiss != null) it.clickable { onDismiss() }
            else it
        }
    Row(
        modifier = boxModifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) 
    {
        Icon(
            painter = painterResource(iconRes!!),
            contentDescription = null,
            modifier = if (iconSize == null) Modifier else Modifier.size(iconSize),
            tint = iconTint
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(title, color = titleColor, fontSize = AppTheme.dimens.labelTextSize, fontWeight = FontWeight.Medium)
    }
}



@Composable
fun showEmptyState()
{
    val activityObj = LocalContext.current
    val cardBg = colorResource(R.color.fence)

    Box(modifier = Modifier
        .fillMaxWidth()
        .background(cardBg, AppTheme.shapes.card)
        .clickable { openUnfiledNotes(activityObj) }
        .padding(12.dp))
    {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                Icon(painter = painterResource(2131231448), contentDescription = null, modifier = Modifier.size(32.dp), tint = colorResource(2131099962))
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(id = R.string.filed_off), color = colorResource(id = R.color.after_filed), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(4.dp))
                Text(stringResource(id = R.string.filed_on), color = colorResource(id = R.color.primary), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Icon(painter = painterResource(2131231156), contentDescription = null, modifier = Modifier.size(16.dp), tint = colorResource(id = R.color.secondary))
        }
    }
}


@Composable
fun showTabbedContent(
    note: NoteRecord,
    viewModel: NoteViewModel2,
    sheetState: FetchState,
    actions: List<MenuEntry.Item> = when {
        // The checks run in order, so a trashed note gets the trash actions even if it is also
        // archived or pinned, and an archived note ignores its pinned state.
        note.isTrashed() -> listOf(NoteMenuActions.copy, NoteMenuActions.restore, NoteMenuActions.delete)
        note.isArchived() -> listOf(NoteMenuActions.copy, NoteMenuActions.unarchive, NoteMenuActions.delete)
        note.isPinned() -> listOf(
            NoteMenuActions.share, NoteMenuActions.copy, NoteMenuActions.move, NoteMenuActions.unpin,
            NoteMenuActions.archive, NoteMenuActions.export, NoteMenuActions.delete
        )
        else -> listOf(
            NoteMenuActions.share, NoteMenuActions.copy, NoteMenuActions.move, NoteMenuActions.pin,
            NoteMenuActions.archive, NoteMenuActions.export, NoteMenuActions.delete
        )
    },
    trailingContent: (@Composable () -> Unit)?
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val header = viewModel.headerText
    ActionSheet(
        sheetState,
        { NoteMenuList(actions, scope, sheetState, viewModel, header, note, context) },
        { NoteMenuHeader(viewModel, note, trailingContent) }
    )
}

@Composable
fun showSyncStatus(viewModel: NoteViewModel2, f1: Float = 24f) {
    val listSource by viewModel.listSource.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = f1.dp)
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Column {
            val statusText = when (listSource) {
                is SyncStatus.Failed -> stringResource(2132019644)
                else -> stringResource(2132019529)
            }
            Text(
                text = statusText,
                color = colorResource(id = R.color.primary),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 21.6.sp
            )

            val detailText = when (listSource) {
                is SyncStatus.Offline -> stringResource(2132019528)
                is SyncStatus.Limited -> {
                    // A delegated property cannot be smart-cast, so the branch casts it
                    // explicitly.
                    val modeValue = (listSource as SyncStatus.Limited).settings.syncMode
                    // Unknown stored values fall back to the default mode.
                    val mode = SyncMode.entries.firstOrNull { it.value == modeValue }
                    // Only SMART picks the first text; every other mode, including the fallback,
                    // gets the second.
                    if ((mode ?: SyncMode.DEFAULT) == SyncMode.SMART) stringResource(2132019527)
                    else stringResource(2132019524)
                }
                is SyncStatus.Unauthorized -> stringResource(2132019530)
                is SyncStatus.Pending -> stringResource(2132019522)
                is SyncStatus.Waiting -> stringResource(2132019523)
                is SyncStatus.Failed -> stringResource(2132019643)
                else -> ""
            }
            // Statuses with no detail text skip the spacer too, so no empty gap is left under the
            // title.
            if (detailText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = detailText, color = colorResource(id = R.color.secondary), fontSize = 14.sp, lineHeight = 16.8.sp)
            }
        }
    }
}

/**
 * Matches any single zero-width space, non-joiner, joiner, word joiner or byte order mark (U+200B,
 * U+200C, U+200D, U+2060, U+FEFF).
 */
@JvmField
val ZERO_WIDTH_CHARS = TextPattern("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")

fun ResultsPanel(
    noteViewModel: NoteViewModel,
    mainViewModel: MainViewModel,
    deviceState: DeviceStateHolder,
    overviewState: HomeOverviewUiState,
    notes: List<*>?,
    noteList: List<*>,
    sortOrder: NoteSortOrder,
    sizeState: SizeStateHolder,
    searchState: SearchStateHolder,
    onItemClick: (NoteRecord) -> Unit,
    onAddNoteIdState: (NoteRecord) -> Unit,
    showEmptyState: Boolean,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(7144510)
    // Each parameter gets a three-bit slot: 4, 32, 256 … mean "changed" and 2, 16, 128 … mean
    // "same". For example, an unchanged noteViewModel and a changed mainViewModel give 2 or 32.
    // The caller's own bits in changed are kept.
    val dirty = changed or (if (restartComposer.changed(noteViewModel)) 4 else 2) or
        (if (restartComposer.changed(mainViewModel)) 32 else 16) or
        (if (restartComposer.changed(deviceState)) 256 else 128) or
        (if (restartComposer.changed(overviewState)) 2048 else 1024) or
        (if (restartComposer.changed(notes)) 16384 else 8192) or
        (if (restartComposer.changed(noteList)) 131072 else 65536) or
        (if (restartComposer.changed(sortOrder.ordinal)) 1048576 else 524288) or
        (if (restartComposer.changedInstance(sizeState)) 8388608 else 4194304) or
        (if (restartComposer.changed(searchState)) 67108864 else 33554432) or
        (if (restartComposer.changed(onItemClick)) 536870912 else 268435456)
    // Slots for the last two parameters, since the first Int has no room left for them.
    val dirty1 = (if (restartComposer.changed(onAddNoteIdState)) 4 else 2) or
        (if (restartComposer.changed(showEmptyState)) 32 else 16)
    // The body is skipped only when bit 0 is clear and every parameter slot reports "same" (the 2,
    // 16, 128 … bits, 0x12492492 in total; 18 in dirty1). Any "changed" bit or a set bit 0 forces
    // it to run.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        val context = restartComposer.consume(androidx.compose.ui.platform.LocalContext) as Context
        var scopeValue = restartComposer.rememberedValue()
        val empty = Composer.Empty
        if (scopeValue === empty) {
            scopeValue = CoroutineScopes.create(restartComposer.applyCoroutineContext(), restartComposer)
        }
        val coroutineScope = scopeValue as UiCoroutineScope
        val highlightQuery = noteViewModel.highlightQuery
        val listState = ListScrollStates.remember(0, restartComposer, 0, 3)
        val sections = StateHelpers.collectAsState(noteViewModel.sectionsFlow, null, null, restartComposer, 48, 2)
        val selection = StateHelpers.collectAsMutableState(noteViewModel.selectionFlow, restartComposer)
        val compactLayout = isCompactLayout(restartComposer)
        val sectionsValue = sections.value
        // The effect object is rebuilt only for a new list state instance. Passing sectionsValue
        // as the effect key restarts it whenever the collected sections value changes.
        val listStateChanged = restartComposer.changedInstance(listState)
        var scrollEffect = restartComposer.rememberedValue()
        if (listStateChanged || scrollEffect === empty) {
            scrollEffect = ScrollToTopEffect(listState, null)
            restartComposer.updateRememberedValue(scrollEffect)
        }
        // Runs ScrollToTopEffect again on each new sections value.
        Effects.launchedEffect(restartComposer, scrollEffect as SuspendLambda, sectionsValue)
        val listModifier = LayoutCallbacks.onPositioned(
            androidx.compose.foundation.layout.b.e(Modifier, 1.0f),
            PaddingMeasureCallback(sizeState),
        )
        val contentPadding = Paddings.symmetric(
            (sizeState.horizontalPadding.value as DpValue).value,
            (sizeState.verticalPadding.value as DpValue).value,
            6,
        )
        // Every input captured by the list content; any change rebuilds it.
        val contentChanged = (((dirty and 0x70000000) == 536870912) or
            (restartComposer.changedInstance(selection) or restartComposer.changed(searchState) or
                restartComposer.changed(noteViewModel) or ((dirty and 0x1c00000) == 8388608) or
                restartComposer.changed(overviewState) or restartComposer.changed(notes) or
                restartComposer.changed(noteList) or restartComposer.changed(deviceState) or
                restartComposer.changed(mainViewModel) or restartComposer.changed(16.0f) or
                restartComposer.changed(12.0f) or ((dirty1 and 0xe) == 4) or ((dirty1 and 0x70) == 32) or
                restartComposer.changed(compactLayout) or restartComposer.changedInstance(highlightQuery)) or
            restartComposer.changed(coroutineScope) or restartComposer.changed(20.0f) or
            restartComposer.changed(context) or ((dirty and 0x380000) == 1048576))
        // The masked tests read the slots in dirty directly: 0x70000000 is onItemClick, 0x1c00000
        // is sizeState, 0x380000 is sortOrder, and dirty1 0xe and 0x70 are onAddNoteIdState and
        // showEmptyState. A new lambda is built only when one of these inputs, or another captured
        // value, differs.
        var listContent = restartComposer.rememberedValue()
        if (contentChanged || listContent === empty) {
            val content = ResultsListContent(
                selection, searchState, noteViewModel, overviewState, notes, noteList, deviceState, mainViewModel,
                onAddNoteIdState, showEmptyState, compactLayout, context, sortOrder, sizeState, highlightQuery,
                onItemClick, coroutineScope,
            )
            restartComposer.updateRememberedValue(content)
            listContent = content
        }
        LazyListLayout.column(
            listModifier, listState, contentPadding, null, null, null, false, null,
            listContent as (ItemListScope) -> Unit, restartComposer, 0, 504,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val restartScope = restartComposer.endRestartGroup()
    // A restart block is attached only when a scope is returned. It re-invokes this function with
    // the same arguments and the original changed flags.
    if (restartScope != null) {
        restartScope.updateScope(ResultsPanelRestart(
            noteViewModel, mainViewModel, deviceState, overviewState, notes, noteList, sortOrder, sizeState,
            searchState, onItemClick, onAddNoteIdState, showEmptyState, changed,
        ))
    }
}

fun addResultItems(
    scope: ItemListScope,
    noteViewModel: NoteViewModel,
    highlightQuery: ObservableValue<String>,
    overviewState: HomeOverviewUiState,
    sections: ObservedState<out ResultsSnapshot>,
    onItemClick: (NoteRecord) -> Unit,
    coroutineScope: UiCoroutineScope,
    notes: List<NoteRecord>,
    keyPrefix: String,
) {
    notes.forEachIndexed { index, note ->
        val showDivider = index > 0
        // The lazy list needs keys that are unique across the whole list. The prefix keeps the
        // same note distinct when it appears under two different prefixes.
        val key = "$keyPrefix:${note.stableKey()}"
        val content = ResultItemContent(
            noteViewModel, note, highlightQuery, overviewState, sections, showDivider, keyPrefix, onItemClick,
            coroutineScope,
        )
        ItemListScope.addItem(scope, key, TrackedComposableLambda(-1182343483, content, true), 2)
    }
}

fun addSection(
    spacingTop: Boolean,
    requiresDeviceCredential: Boolean,
    pinnedHeaderInserted: Ref.BooleanRef,
    scope: ItemListScope,
    sectionLabel: String,
    sectionKey: String,
) {
    // The header gets no top gap only right after a pinned header, and only when spacingTop is set
    // and no device credential is required. In every other case the gap is 20.
    val topSpacing = if (spacingTop && !requiresDeviceCredential && pinnedHeaderInserted.element) 0.0f else 20.0f
    // The flag is cleared here, so only the first section after the pinned header can drop its
    // gap.
    pinnedHeaderInserted.element = false
    val key = "section:$sectionKey"
    val content = SectionHeaderContent(sectionLabel, topSpacing)
    ItemListScope.addItem(scope, key, TrackedComposableLambda(27583662, content, true), 2)
}

fun ResultCard(
    note: NoteRecord,
    statusText: String?,
    selected: Boolean,
    accentColorRes: Int,
    expandedHeader: Boolean,
    actions: NoteCardActions,
    onClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(1491075565)
    val applier = restartComposer.applier
    // A slot is compared only when the caller left it undetermined (both bits zero). Otherwise the
    // caller's verdict is trusted as given.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(note)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(statusText)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changed(accentColorRes)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changed(expandedHeader)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changed(actions)) 131072 else 65536)
    }
    val dirty2 = if ((0x180000 and changed) == 0) {
        dirty or (if (restartComposer.changed(onClick)) 1048576 else 524288)
    } else {
        dirty
    }
    // The body is skipped when all seven slots report "same" (0x92492) and bit 0 is clear.
    if (restartComposer.shouldExecute(dirty2 and 1, (dirty2 and 0x92493) != 599186)) {
        restartComposer.startDefaults()
        // With bit 0 of changed set and defaults still valid, the defaults section is skipped.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
            restartComposer.skipToGroupEnd()
        }
        restartComposer.endDefaults()
        val context = restartComposer.consume(androidx.compose.ui.platform.LocalContext) as Context
        val cardShape = AppTheme.shapes.card
        val containerTarget: Long
        // A selected card tints its background with the accent color at 10% alpha. Otherwise it
        // uses a fixed color resource. Either target is animated on the next line.
        if (selected) {
            restartComposer.startReplaceGroup(2080789459)
            containerTarget = ColorValue.withAlpha(ColorResources.colorOf(accentColorRes, restartComposer), 0.1f)
            restartComposer.endReplaceGroup()
        } else {
            containerTarget = GroupedResources.color(restartComposer, 2080860573, 2131099795, restartComposer, false)
        }
        val containerColor = ColorAnimations.animate(containerTarget, null, null, restartComposer, 0, 14)
        val borderTarget: Long
        if (selected) {
            borderTarget = GroupedResources.color(restartComposer, 2080987518, accentColorRes, restartComposer, false)
        } else {
            restartComposer.startReplaceGroup(2081047596)
            restartComposer.endReplaceGroup()
            // An unselected card gets a transparent border and a width animated to 0, so the
            // border fades out instead of vanishing.
            borderTarget = ColorValue.Transparent
        }
        val borderColor = ColorAnimations.animate(borderTarget, null, null, restartComposer, 0, 14)
        val borderWidth = DpAnimations.animate(if (selected) 2.0f else 0.0f, null, null, restartComposer, 0, 14)
        var coordinatesValue = restartComposer.rememberedValue()
        val empty = Composer.Empty
        if (coordinatesValue === empty) {
            coordinatesValue = StateHelpers.mutableState(null)
            restartComposer.updateRememberedValue(coordinatesValue)
        }
        val layoutCoordinates = coordinatesValue as MutableObserved
        var interactionValue = restartComposer.rememberedValue()
        if (interactionValue === empty) {
            interactionValue = DefaultInteractionSource()
            restartComposer.updateRememberedValue(interactionValue)
        }
        val interactionSource = interactionValue as InteractionTracker
        var positionCallback = restartComposer.rememberedValue()
        if (positionCallback === empty) {
            positionCallback = StateSetterCallback(layoutCoordinates, 1)
            restartComposer.updateRememberedValue(positionCallback)
        }
        val onPositioned = positionCallback as (Any?) -> Unit
        val modifierCompanion = Modifier
        var cardModifier = androidx.compose.foundation.layout.b.g(
            LayoutCallbacks.onPositioned(modifierCompanion, onPositioned),
            1.0f,
        )
        // The shadow is applied only when unselected; a selected card relies on its border
        // instead.
        if (!selected) {
            cardModifier = Shadows.shadow(cardModifier, CARD_SHADOW_ELEVATION, cardShape, false, 0L, 0L, 28)
        }
        val clippedModifier = Clipping.clip(cardModifier, cardShape)
        val containerColorValue = (containerColor.value as ColorValue).value
        val rectangle = RectShape.rectangle
        val backgroundModifier = Indications.indication(
            Backgrounds.background(clippedModifier, containerColorValue, rectangle),
            interactionSource,
            Ripples.ripple(7, false),
        )
        // The handler is rebuilt only when the actions slot (0x70000) or the onClick slot
        // (0x380000) reports changed. Otherwise the remembered handler keeps running.
        val handlerChanged = ((dirty2 and 0x70000) == 131072) or ((dirty2 and 0x380000) == 1048576)
        var pointerHandler = restartComposer.rememberedValue()
        if (handlerChanged || pointerHandler === empty) {
            pointerHandler = CardPointerHandler(actions, onClick, interactionSource, layoutCoordinates)
            restartComposer.updateRememberedValue(pointerHandler)
        }
        // Keying pointerInput on note restarts gesture handling whenever a different note is
        // shown.
        val pointerModifier = PointerInputs.pointerInput(backgroundModifier, note, pointerHandler as PointerInputEventHandler)
        val borderedModifier = Borders.border(
            (borderWidth.value as DpValue).value,
            (borderColor.value as ColorValue).value,
            pointerModifier,
            cardShape,
        )
        val paddedModifier = PaddingModifiers.padding(borderedModifier, 16.0f)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignments.start, restartComposer, 0)
        val columnKeyHash = restartComposer.compoundKeyHash.hashCode()
        val columnLocals = restartComposer.currentCompositionLocalMap
        val columnModifier = ModifierMaterializer.materialize(restartComposer, paddedModifier)
        val columnFactory = UiNodeFactory.Companion.nodeConstructor
        // A missing applier is reported before any node is created or reused.
        if (applier == null) {
            ApplierChecks.invalidApplier()
        }
        restartComposer.startReusableNode()
        // While inserting, a new node is created. Otherwise the node already at this position is
        // reused and only updated through the setters below.
        if (restartComposer.inserting) {
            restartComposer.createNode(columnFactory)
        } else {
            restartComposer.useNode()
        }
        NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setMeasurePolicy, columnPolicy)
        NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setLocals, columnLocals)
        NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setKeyHash, columnKeyHash)
        NodeUpdater.reconcile(restartComposer, UiNodeFactory.Companion.applyKeyHash)
        NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setModifier, columnModifier)
        // Stripe colors: the note's own color (unless it has none) followed by its visible label colors.
        val hasNoColor = note.hasNoColor()
        val emptyColors = emptyList<Any?>()
        val leadingColors: List<Any?>
        val fallbackLabels: List<Any?>
        // The colorless branch still opens and closes its own group so that both branches keep the
        // same group structure.
        if (hasNoColor) {
            restartComposer.startReplaceGroup(378875138)
            restartComposer.endReplaceGroup()
            leadingColors = emptyColors
            fallbackLabels = leadingColors
        } else {
            restartComposer.startReplaceGroup(-1139754287)
            val colorHex = note.colorHex()
            // fallbackLabels is always empty, so a null label list yields no label stripes.
            fallbackLabels = emptyColors
            val color = parseCardColor(context, colorHex, restartComposer)
            leadingColors = listOf(ColorValue(color))
            restartComposer.endReplaceGroup()
        }
        restartComposer.startReplaceGroup(378883921)
        val labels: List<Any?>? = note.labels()
        // Hidden labels are dropped only when the note asks to hide them; otherwise every label
        // gets a stripe.
        val visibleLabels = (labels ?: fallbackLabels).filter { label ->
            !note.hidesHiddenLabels() || !(label as NoteLabel).isHidden()
        }
        val labelColors = visibleLabels.map { label ->
            ColorValue(parseCardColor(context, (label as NoteLabel).colorHex(), restartComposer))
        }
        restartComposer.endReplaceGroup()
        // Stripe order: the note color first (if it has one), then the visible labels in their
        // listed order.
        val stripeColors = leadingColors + labelColors
        val stripeArrangement = Arrangement.Spaced(6.0f, true, StartAligner())
        val centerVertically = Alignments.centerVertically
        val stripePolicy = RowPolicies.measurePolicy(stripeArrangement, centerVertically, restartComposer, 6)
        val stripeKeyHash = restartComposer.compoundKeyHash.hashCode()
        val stripeLocals = restartComposer.currentCompositionLocalMap
        val stripeModifier = ModifierMaterializer.materialize(restartComposer, modifierCompanion)
        val stripeFactory = UiNodeFactory.Companion.nodeConstructor
        if (applier == null) {
            ApplierChecks.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(stripeFactory)
        } else {
            restartComposer.useNode()
        }
        NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setMeasurePolicy, stripePolicy)
        NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setLocals, stripeLocals)
        NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setKeyHash, stripeKeyHash)
        NodeUpdater.reconcile(restartComposer, UiNodeFactory.Companion.applyKeyHash)
        NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setModifier, stripeModifier)
        restartComposer.startReplaceGroup(1476033852)
        // One pill is drawn per color, so a note with one color and two visible labels draws
        // three.
        for (color in stripeColors) {
            val stripeColor = (color as ColorValue).value
            Boxes.box(
                Backgrounds.background(
                    Clipping.clip(
                        androidx.compose.foundation.layout.b.r(
                            androidx.compose.foundation.layout.b.i(modifierCompanion, 7.2f),
                            18.8f,
                        ),
                        PillShape.shape,
                    ),
                    stripeColor,
                    rectangle,
                ),
                restartComposer,
                0,
            )
        }
        restartComposer.endReplaceGroup()
        restartComposer.endNode()
        Spacers.spacer(restartComposer, androidx.compose.foundation.layout.b.i(modifierCompanion, 12.0f))
        // Passes note's slot (bits 1–3) unchanged and moves expandedHeader's slot from bits 13–15
        // down to bits 4–6 (shr 9, mask 0x70).
        NoteCardHeader(note, expandedHeader, restartComposer, (dirty2 and 0xe) or ((dirty2 shr 9) and 0x70))
        Spacers.spacer(restartComposer, androidx.compose.foundation.layout.b.i(modifierCompanion, 4.0f))
        val title = note.displayTitle(context)
        val titleLength = title.length
        val cardLayout = CardLayout.LINEAR_CARD
        val titleScale = AdaptiveText.scale(cardLayout, TextRole.TITLE, titleLength, 0, 3, restartComposer, 27702)
        val titleSize = TextUnits.sp(18)
        val titleColor = ColorResources.colorOf(2131099920, restartComposer)
        val titleWeight = FontWeights.titleWeight
        val titleScaleChanged = restartComposer.changed(titleScale)
        var titleLayoutCallback = restartComposer.rememberedValue()
        // The text layout callback is recreated only when the computed scale changes.
        if (titleScaleChanged || titleLayoutCallback === empty) {
            titleLayoutCallback = TextLayoutReporter(titleScale, 1)
            restartComposer.updateRememberedValue(titleLayoutCallback)
        }
        TextViews.text(
            title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 2, false, 3, 0,
            titleLayoutCallback as (Any?) -> Unit, null, restartComposer, 199680, 3120, 88018,
        )
        var summary = PreviewFormatter.plainText(note.previewText(context))
        // For example, a 450-character preview becomes its first 300 characters with trailing
        // whitespace trimmed, plus "...", so at most 303 characters.
        if (summary.length > 300) {
            summary = summary.take(300).trimEnd() + "..."
        }
        // Both branches leave one group open, which is closed at the shared endGroup after the if.
        if (summary.length > 0) {
            GroupedSpacers.spacer(12.0f, -1137773294, restartComposer, restartComposer, modifierCompanion)
            val summarySize = TextUnits.sp(15)
            val summaryLength = summary.length
            val summaryScale = AdaptiveText.scale(cardLayout, TextRole.SUMMARY, summaryLength, 0, 8, restartComposer, 27702)
            TextUnits.checkArithmetic(summarySize)
            // Line height is 1.6 times the font size, in the same unit.
            val summaryLineHeight = TextUnits.pack(summarySize and 0xff00000000L, TextUnitValues.value(summarySize) * 1.6f)
            val summaryColor = ColorResources.colorOf(2131099921, restartComposer)
            val summaryScaleChanged = restartComposer.changed(summaryScale)
            var summaryLayoutCallback = restartComposer.rememberedValue()
            if (summaryScaleChanged || summaryLayoutCallback === empty) {
                summaryLayoutCallback = SummaryLayoutReporter(summaryScale, 2)
                restartComposer.updateRememberedValue(summaryLayoutCallback)
            }
            TextViews.text(
                summary, null, summaryColor, summarySize, null, null, null, 0L, null, null, summaryLineHeight, 2,
                false, 8, 0, summaryLayoutCallback as (Any?) -> Unit, null, restartComposer, 3072, 3120, 87026,
            )
        } else {
            restartComposer.startReplaceGroup(-1268990869)
        }
        restartComposer.endReplaceGroup()
        val noteChanged = restartComposer.changedInstance(note)
        var attachmentsValue = restartComposer.rememberedValue()
        // The attachment list is cached per note instance. It is recomputed only when a different
        // note object arrives, not when the same object's contents change.
        if (noteChanged || attachmentsValue === empty) {
            attachmentsValue = note.attachments(true)
            restartComposer.updateRememberedValue(attachmentsValue)
        }
        val attachments = attachmentsValue as List<*>
        // The thumbnail row and its spacer are emitted only for a non-empty list. The empty branch
        // emits a matching empty group.
        if (!attachments.isEmpty()) {
            GroupedSpacers.spacer(12.0f, -1136605493, restartComposer, restartComposer, modifierCompanion)
            val scrollModifier = Scrolling.horizontalScroll(
                androidx.compose.foundation.layout.b.g(modifierCompanion, 1.0f),
                Scrolling.rememberScroll(restartComposer),
                12,
            )
            val attachmentPolicy = RowPolicies.measurePolicy(
                Arrangement.Spaced(12.0f, true, StartAligner()),
                centerVertically,
                restartComposer,
                0,
            )
            val attachmentKeyHash = restartComposer.compoundKeyHash.hashCode()
            val attachmentLocals = restartComposer.currentCompositionLocalMap
            val attachmentModifier = ModifierMaterializer.materialize(restartComposer, scrollModifier)
            val attachmentFactory = UiNodeFactory.Companion.nodeConstructor
            if (applier == null) {
                ApplierChecks.invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(attachmentFactory)
            } else {
                restartComposer.useNode()
            }
            NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setMeasurePolicy, attachmentPolicy)
            NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setLocals, attachmentLocals)
            NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setKeyHash, attachmentKeyHash)
            NodeUpdater.reconcile(restartComposer, UiNodeFactory.Companion.applyKeyHash)
            NodeUpdater.set(restartComposer, UiNodeFactory.Companion.setModifier, attachmentModifier)
            restartComposer.startReplaceGroup(-561173386)
            for (item in attachments) {
                val attachment = item as NoteAttachment
                val thumbnailModifier = Clipping.clip(
                    androidx.compose.foundation.layout.b.n(modifierCompanion, 88.0f),
                    AppTheme.shapes.thumbnail,
                )
                ImageViews.image(
                    ImagePainters.remember(attachment.previewModel(context), null, restartComposer, 2),
                    null, thumbnailModifier, Alignments.center, ContentScales.crop, 0.0f, null, restartComposer,
                    27696, 96,
                )
            }
            GroupEnds.close(restartComposer, false, true, false)
        } else {
            restartComposer.startReplaceGroup(-1268990869)
            restartComposer.endReplaceGroup()
        }
        val footer = note.footerText()
        // The footer shows only when it is non-empty, the note is not locked, and there is no
        // status text. Status text takes precedence over the footer.
        if (footer.length > 0 && !note.isLocked() && (statusText == null || statusText.length == 0)) {
            restartComposer.startReplaceGroup(-1135552702)
            Spacers.spacer(restartComposer, androidx.compose.foundation.layout.b.i(modifierCompanion, 12.0f))
            val footerSize = TextUnits.sp(14)
            val footerWeight = FontWeights.footerWeight
            TextViews.text(
                footer, null, ColorResources.colorOf(2131099923, restartComposer), footerSize, null, footerWeight,
                null, 0L, null, null, 0L, 2, false, 1, 0, null, null, restartComposer, 199680, 3120, 120786,
            )
        } else {
            restartComposer.startReplaceGroup(-1268990869)
        }
        restartComposer.endReplaceGroup()
        // Status text wins over the locked badge; the badge appears only for a locked note without
        // status text.
        if (statusText != null && statusText.length != 0) {
            restartComposer.startReplaceGroup(-1135159498)
            Spacers.spacer(restartComposer, androidx.compose.foundation.layout.b.i(modifierCompanion, 12.0f))
            // Moves statusText's slot from bits 4–6 down to bits 1–3 for the callee's first
            // parameter.
            StatusLabel(statusText, restartComposer, (dirty2 shr 3) and 0xe)
            restartComposer.endReplaceGroup()
        } else {
            if (note.isLocked()) {
                restartComposer.startReplaceGroup(-1135010946)
                Spacers.spacer(restartComposer, androidx.compose.foundation.layout.b.i(modifierCompanion, 12.0f))
                LockedBadge(0, restartComposer)
            } else {
                restartComposer.startReplaceGroup(-1268990869)
            }
            restartComposer.endReplaceGroup()
        }
        restartComposer.endNode()
    } else {
        restartComposer.skipToGroupEnd()
    }
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(ResultCardRestart(
            note, statusText, selected, accentColorRes, expandedHeader, actions, onClick, changed,
        ))
    }
}

fun parseCardColor(context: Context, colorString: String?, composer: Composer): Long {
    // Only this exact upper-case string maps to a theme color resource; "#ffffff" falls through to
    // parsing.
    if (colorString == "#FFFFFF") {
        return ReplaceGroupColors.color(composer, 2047151286, 2131099924, composer)
    }
    // An empty group keeps this path's group structure aligned with the early-return path.
    composer.startReplaceGroup(2047223547)
    composer.endReplaceGroup()
    // A null color falls back to "#F4E9B1" before adaptation. Color.parseColor throws
    // IllegalArgumentException if the adapted string is not a color.
    return ColorValues.fromArgb(
        Color.parseColor(ThemeColorAdapter.adapt(context, colorString ?: "#F4E9B1").first as String)
    )
}
