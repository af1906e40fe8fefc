/*
 * Draws the home screen's note lists and the pieces inside them. drawNoteSheet and
 * drawNoteSheetAlt show the same sheet items as a list or a staggered grid, and scroll back to the
 * top on the view model's signal. showTabbedContent opens a note's action menu, and showSyncStatus
 * explains the list's sync state. ResultsPanel, ResultCard and parseCardColor work on the Composer
 * directly, with restart groups, bit flags for changed arguments and remembered slots.
 * ResultsPanel fills its list through addResultItems and addSection, and each result is drawn as a
 * ResultCard.
 */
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

/**
 * Single-column form of the note sheet. It owns the list state, the scroll-to-top effect and the
 * sheet-aware scrolling, and leaves every item to noteSheetItems.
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
    // Starts at null, so the effect below also runs once on first composition and animates a list
    // that is already at item 0. Each later value from scrollToTop runs it again.
    val scrollSignal by viewModel.scrollToTop.collectAsState(initial = null)
    val listSource = viewModel.listSource.collectAsState()
    val progressMap = rememberProgressMap(viewModel)
    val hasRestoreError = hasRestoreError()

    // 收到信号时滚回顶部
    LaunchedEffect(scrollSignal) {
        listState.animateScrollToItem(0)
    }

    val itemSpacing = 12.dp

    // The nested-scroll connection built on dragHolder sees the scroll deltas before the list
    // does. The top and bottom padding are dragHolder's insets, read at this composition.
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
 * Grid form of drawNoteSheet with the same parameters. It uses a staggered grid with NoteGridCells
 * columns and 12 dp both between rows and between columns.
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
        // Receives exactly the arguments, in the same order, that drawNoteSheet passes to
        // noteSheetItems.
        noteGridItems(
            noteActions, scope, onDismiss, onOpen, deviceState, overview, dragHolder, mainViewModel,
            listSource, viewModel, queryState, sortOrder, todos, topics, progressMap, expanded, hasRestoreError
        )
    }
}



/**
 * Opens a note's action sheet. The default menu is chosen in the order trashed, archived, pinned,
 * so a note that is both trashed and pinned gets copy, restore and delete.
 */
@Composable
fun showTabbedContent(
    note: NoteRecord,
    viewModel: NoteViewModel2,
    sheetState: FetchState,
    actions: List<MenuEntry.Item> = when {
        note.isTrashed() -> listOf(NoteMenuActions.copy, NoteMenuActions.restore, NoteMenuActions.delete)
        note.isArchived() -> listOf(NoteMenuActions.copy, NoteMenuActions.unarchive, NoteMenuActions.delete)
        // Pinned and ordinary notes get the same seven actions in the same order, except that the
        // fourth is unpin for a pinned note and pin otherwise.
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
    // ActionSheet gets the menu list and its header as two composable lambdas. The list also
    // receives the coroutine scope, the sheet state, the view model's header text and the context.
    ActionSheet(
        sheetState,
        { NoteMenuList(actions, scope, sheetState, viewModel, header, note, context) },
        { NoteMenuHeader(viewModel, note, trailingContent) }
    )
}

/**
 * Shows the sync status block with f1 dp of horizontal padding (24 by default) and a 24 dp gap
 * above it. Its title depends only on whether the status is Failed; its detail line depends on the
 * status type.
 */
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
            // Only Failed has its own title. Every other status, including ones with no detail
            // line, shares the other title.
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
                    val modeValue = (listSource as SyncStatus.Limited).settings.syncMode
                    // Unknown stored values fall back to the default mode.
                    val mode = SyncMode.entries.firstOrNull { it.value == modeValue }
                    // Only a mode that resolves to SMART gets the first text. Any other resolved
                    // mode gets the second.
                    if ((mode ?: SyncMode.DEFAULT) == SyncMode.SMART) stringResource(2132019527)
                    else stringResource(2132019524)
                }
                is SyncStatus.Unauthorized -> stringResource(2132019530)
                is SyncStatus.Pending -> stringResource(2132019522)
                is SyncStatus.Waiting -> stringResource(2132019523)
                is SyncStatus.Failed -> stringResource(2132019643)
                else -> ""
            }
            // Statuses outside the listed cases give an empty string, and then neither the 12 dp
            // gap nor the detail line is drawn.
            if (detailText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = detailText, color = colorResource(id = R.color.secondary), fontSize = 14.sp, lineHeight = 16.8.sp)
            }
        }
    }
}


/**
 * Search results list, written against the Composer directly. It computes change flags for its
 * arguments, skips its body when none changed, and otherwise lays out a lazy list whose content
 * lambda is remembered until one of its captured inputs changes.
 */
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
    // The matching endRestartGroup at the end lets this call be recomposed on its own, without its
    // caller.
    val restartComposer = composer.startRestartGroup(7144510)
    // Each argument sets 4 in its own bit field when the composer reports it changed, and 2 when
    // not. The caller's changed bits are OR-ed in. dirty1 holds the last two arguments, which do
    // not fit in the first Int.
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
    val dirty1 = (if (restartComposer.changed(onAddNoteIdState)) 4 else 2) or
        (if (restartComposer.changed(showEmptyState)) 32 else 16)
    // The body is skipped only when all ten fields of dirty hold 2, whose sum is 306783378, and
    // both fields of dirty1 hold 2 (sum 18). One changed argument is enough to run it.
    if (restartComposer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirty and 1)) {
        val context = restartComposer.consume(androidx.compose.ui.platform.LocalContext) as Context
        // The coroutine scope is created on the first composition from the composer's apply
        // context and read back from the slot afterwards. Composer.Empty marks a slot that has
        // never been written.
        var scopeValue = restartComposer.rememberedValue()
        val empty = Composer.Empty
        if (scopeValue === empty) {
            scopeValue = CoroutineScopes.create(restartComposer.applyCoroutineContext(), restartComposer)
            restartComposer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as UiCoroutineScope
        val highlightQuery = noteViewModel.highlightQuery
        // Remembered list scroll state, starting at item 0.
        val listState = ListScrollStates.remember(0, restartComposer, 0, 3)
        val sections = StateHelpers.collectAsState(noteViewModel.sectionsFlow, null, null, restartComposer, 48, 2)
        val selection = StateHelpers.collectAsMutableState(noteViewModel.selectionFlow, restartComposer)
        val compactLayout = isCompactLayout(restartComposer)
        val sectionsValue = sections.value
        // The scroll effect is rebuilt only for a new list state instance. launchedEffect, keyed
        // on the sections value, relaunches it each time the sections change.
        val listStateChanged = restartComposer.changedInstance(listState)
        var scrollEffect = restartComposer.rememberedValue()
        if (listStateChanged || scrollEffect === empty) {
            scrollEffect = ScrollToTopEffect(listState, null)
            restartComposer.updateRememberedValue(scrollEffect)
        }
        Effects.launchedEffect(restartComposer, scrollEffect as SuspendLambda, sectionsValue)
        // The list reports its layout to PaddingMeasureCallback on sizeState. Its content padding
        // comes from sizeState's horizontal and vertical values as read at this composition.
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
        // The masked dirty tests above reuse the entry flags for onItemClick, sizeState,
        // sortOrder, onAddNoteIdState and showEmptyState; the other inputs are asked of the
        // composer again. The content is rebuilt when any test is true or the slot is empty;
        // otherwise the remembered lambda is reused.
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
        // Draws the lazy list with the remembered state, the padded modifier and the remembered
        // content lambda.
        LazyListLayout.column(
            listModifier, listState, contentPadding, null, null, null, false, null,
            listContent as (ItemListScope) -> Unit, restartComposer, 0, 504,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when this call can be recomposed. ResultsPanelRestart
    // holds every argument plus the caller's changed bits, so a later recomposition calls this
    // function again with them.
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(ResultsPanelRestart(
            noteViewModel, mainViewModel, deviceState, overviewState, notes, noteList, sortOrder, sizeState,
            searchState, onItemClick, onAddNoteIdState, showEmptyState, changed,
        ))
    }
}

/**
 * Adds one list item per note, in order. showDivider is false only for the first note. The key is
 * keyPrefix, a colon and note.stableKey(): prefix "recent" with stable key 42 gives "recent:42",
 * so the same note under two different prefixes gets two distinct keys.
 */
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
        val key = "$keyPrefix:${note.stableKey()}"
        val content = ResultItemContent(
            noteViewModel, note, highlightQuery, overviewState, sections, showDivider, keyPrefix, onItemClick,
            coroutineScope,
        )
        // Each item's content is a ResultItemContent inside a tracked composable lambda with a
        // fixed key. It captures the shared sections state, the coroutine scope and the click
        // handler.
        ItemListScope.addItem(scope, key, TrackedComposableLambda(-1182343483, content, true), 2)
    }
}

/**
 * Adds one section header to the list and consumes the pinnedHeaderInserted flag shared across
 * calls.
 */
fun addSection(
    spacingTop: Boolean,
    requiresDeviceCredential: Boolean,
    pinnedHeaderInserted: Ref.BooleanRef,
    scope: ItemListScope,
    sectionLabel: String,
    sectionKey: String,
) {
    // The gap is 0 only when spacingTop is true, requiresDeviceCredential is false and the flag is
    // set; otherwise it is 20. For example, true, false and a set flag give 0.
    val topSpacing = if (spacingTop && !requiresDeviceCredential && pinnedHeaderInserted.element) 0.0f else 20.0f
    // The flag is cleared here, so only the first header after it was set can lose its gap. A
    // second call with the same inputs gets 20.
    pinnedHeaderInserted.element = false
    // The "section:" prefix keeps header keys apart from item keys whose prefixes differ from it.
    val key = "section:$sectionKey"
    val content = SectionHeaderContent(sectionLabel, topSpacing)
    ItemListScope.addItem(scope, key, TrackedComposableLambda(27583662, content, true), 2)
}

/**
 * Draws one result card: an optional color stripe row, the header, the title, a summary,
 * attachment thumbnails, and then a footer, a status label or a lock badge. Selection tints the
 * background and draws an animated border.
 */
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
    // The composer is asked about an argument only when the caller left that argument's field at
    // 0. A non-zero field from the caller is used as it is; for example, changed = 4 for note
    // skips the check for note.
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
    // Skips only when all seven fields hold 2, whose sum is 599186.
    if (restartComposer.shouldExecute((dirty2 and 0x92493) != 599186, dirty2 and 1)) {
        restartComposer.startDefaults()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid()) {
            restartComposer.skipToGroupEnd()
        }
        restartComposer.endDefaults()
        val context = restartComposer.consume(androidx.compose.ui.platform.LocalContext) as Context
        val cardShape = AppTheme.shapes.card
        // Selected cards use the accent color at 10% alpha. Other cards use a fixed color
        // resource.
        val containerTarget: Long
        if (selected) {
            restartComposer.startReplaceGroup(2080789459)
            containerTarget = ColorValue.withAlpha(ColorResources.colorOf(accentColorRes, restartComposer), 0.1f)
            restartComposer.endReplaceGroup()
        } else {
            containerTarget = GroupedResources.color(restartComposer, 2080860573, 2131099795, restartComposer, false)
        }
        // The target colors are animated, so toggling selection fades between the two backgrounds
        // instead of switching at once.
        val containerColor = ColorAnimations.animate(containerTarget, null, null, restartComposer, 0, 14)
        val borderTarget: Long
        // Selected cards use the accent color for the border; others use a transparent one. Both
        // branches open and close a replace group, so the group structure matches.
        if (selected) {
            borderTarget = GroupedResources.color(restartComposer, 2080987518, accentColorRes, restartComposer, false)
        } else {
            restartComposer.startReplaceGroup(2081047596)
            restartComposer.endReplaceGroup()
            borderTarget = ColorValue.Transparent
        }
        val borderColor = ColorAnimations.animate(borderTarget, null, null, restartComposer, 0, 14)
        // The border width animates between 0 and 2 dp with selection.
        val borderWidth = DpAnimations.animate(if (selected) 2.0f else 0.0f, null, null, restartComposer, 0, 14)
        // Holds the card's layout coordinates across compositions. It starts at null until the
        // first layout.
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
            // The positioned callback writes the card's coordinates into that state.
            // CardPointerHandler is built with the same state, so it can read them.
            positionCallback = StateSetterCallback(layoutCoordinates, 1)
            restartComposer.updateRememberedValue(positionCallback)
        }
        val onPositioned = positionCallback as (Any?) -> Unit
        val modifierCompanion = Modifier
        var cardModifier = androidx.compose.foundation.layout.b.g(
            LayoutCallbacks.onPositioned(modifierCompanion, onPositioned),
            1.0f,
        )
        // Only unselected cards get the shadow. A selected card is set apart by its border and
        // tint instead.
        if (!selected) {
            cardModifier = Shadows.shadow(cardModifier, CARD_SHADOW_ELEVATION, cardShape, false, 0L, 0L, 28)
        }
        // The clip comes before the background and the ripple, so both are cut to the card shape.
        // That is why the background itself can use a plain rectangle.
        val clippedModifier = Clipping.clip(cardModifier, cardShape)
        val containerColorValue = (containerColor.value as ColorValue).value
        val rectangle = RectShape.rectangle
        val backgroundModifier = Indications.indication(
            Backgrounds.background(clippedModifier, containerColorValue, rectangle),
            interactionSource,
            Ripples.ripple(7, false),
        )
        // The pointer handler is rebuilt only when the flags for actions or onClick show a change.
        // Otherwise the remembered one keeps serving.
        val handlerChanged = ((dirty2 and 0x70000) == 131072) or ((dirty2 and 0x380000) == 1048576)
        var pointerHandler = restartComposer.rememberedValue()
        if (handlerChanged || pointerHandler === empty) {
            pointerHandler = CardPointerHandler(actions, onClick, interactionSource, layoutCoordinates)
            restartComposer.updateRememberedValue(pointerHandler)
        }
        // The pointer input is keyed on the note, so its gesture handling restarts when a
        // different note is shown in this card.
        val pointerModifier = PointerInputs.pointerInput(backgroundModifier, note, pointerHandler as PointerInputEventHandler)
        // The border wraps the pointer modifier, and the 16 dp padding below goes inside the
        // border.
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
        // The check runs before each node is created here, because creating a layout node needs an
        // applier.
        if (applier == null) {
            ApplierChecks.invalidApplier()
        }
        restartComposer.startReusableNode()
        // On the first composition a new node is created. Afterwards the existing node is reused
        // and only updated.
        if (restartComposer.inserting) {
            restartComposer.createNode(columnFactory)
        } else {
            restartComposer.useNode()
        }
        // NodeUpdater.set pushes a value to the node only when inserting or when it differs from
        // the remembered one. The key hash is also reconciled on every composition.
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
        // A note with no color gets no leading stripe. In both branches the fallback for missing
        // labels is an empty list.
        if (hasNoColor) {
            restartComposer.startReplaceGroup(378875138)
            restartComposer.endReplaceGroup()
            leadingColors = emptyColors
            fallbackLabels = leadingColors
        } else {
            restartComposer.startReplaceGroup(-1139754287)
            val colorHex = note.colorHex()
            fallbackLabels = emptyColors
            val color = parseCardColor(context, colorHex, restartComposer)
            leadingColors = listOf(ColorValue(color))
            restartComposer.endReplaceGroup()
        }
        restartComposer.startReplaceGroup(378883921)
        val labels: List<Any?>? = note.labels()
        // Hidden labels are dropped only when the note hides them; otherwise every label keeps its
        // stripe. A null label list gives no label stripes.
        val visibleLabels = (labels ?: fallbackLabels).filter { label ->
            !note.hidesHiddenLabels() || !(label as NoteLabel).isHidden()
        }
        val labelColors = visibleLabels.map { label ->
            ColorValue(parseCardColor(context, (label as NoteLabel).colorHex(), restartComposer))
        }
        restartComposer.endReplaceGroup()
        // The note's color comes first, then the label colors in label order. For example, a
        // colored note with two labels, one of them hidden and hidden by the note, gets two
        // stripes.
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
        // Draws one pill-shaped box per stripe color, spaced 6 apart and centered vertically in
        // the row.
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
        // Closes the stripe row, so the following children go back into the card's column.
        restartComposer.endNode()
        Spacers.spacer(restartComposer, androidx.compose.foundation.layout.b.i(modifierCompanion, 12.0f))
        // Passes on note's flags as they are and expandedHeader's flags, shifted down by 9 into
        // the second field, so the header can skip when neither changed.
        NoteCardHeader(note, expandedHeader, restartComposer, (dirty2 and 0xe) or ((dirty2 shr 9) and 0x70))
        Spacers.spacer(restartComposer, androidx.compose.foundation.layout.b.i(modifierCompanion, 4.0f))
        val title = note.displayTitle(context)
        val titleLength = title.length
        val cardLayout = CardLayout.LINEAR_CARD
        // The scale depends on the title's length under the linear card layout. The layout
        // callback below is rebuilt whenever that scale object changes.
        val titleScale = AdaptiveText.scale(cardLayout, TextRole.TITLE, titleLength, 0, 3, restartComposer, 27702)
        val titleSize = TextUnits.sp(18)
        val titleColor = ColorResources.colorOf(2131099920, restartComposer)
        val titleWeight = FontWeights.titleWeight
        val titleScaleChanged = restartComposer.changed(titleScale)
        var titleLayoutCallback = restartComposer.rememberedValue()
        if (titleScaleChanged || titleLayoutCallback === empty) {
            titleLayoutCallback = TextLayoutReporter(titleScale, 1)
            restartComposer.updateRememberedValue(titleLayoutCallback)
        }
        TextViews.text(
            title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 2, false, 3, 0,
            titleLayoutCallback as (Any?) -> Unit, null, restartComposer, 199680, 3120, 88018,
        )
        // The preview becomes plain text and is cut to 300 characters, trimmed at the end and
        // followed by "...". A 450-character preview thus becomes at most 303 characters.
        var summary = PreviewFormatter.plainText(note.previewText(context))
        if (summary.length > 300) {
            summary = summary.take(300).trimEnd() + "..."
        }
        // An empty summary adds neither the 12 dp gap nor the text.
        if (summary.length > 0) {
            GroupedSpacers.spacer(12.0f, -1137773294, restartComposer, restartComposer, modifierCompanion)
            val summarySize = TextUnits.sp(15)
            val summaryLength = summary.length
            val summaryScale = AdaptiveText.scale(cardLayout, TextRole.SUMMARY, summaryLength, 0, 8, restartComposer, 27702)
            // With the 15 sp size above, the line height works out to 15 × 1.6 = 24 sp. The mask
            // keeps the size's unit part.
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
            // The empty branch opens an empty group, so both branches are closed by the shared
            // endReplaceGroup below.
            restartComposer.startReplaceGroup(-1268990869)
        }
        restartComposer.endReplaceGroup()
        // Attachments are read once per note instance and kept in the slot until a different
        // instance arrives.
        val noteChanged = restartComposer.changedInstance(note)
        var attachmentsValue = restartComposer.rememberedValue()
        if (noteChanged || attachmentsValue === empty) {
            attachmentsValue = note.attachments(true)
            restartComposer.updateRememberedValue(attachmentsValue)
        }
        val attachments = attachmentsValue as List<*>
        // The thumbnail row exists only when the note has attachments. It scrolls horizontally and
        // spaces its items 12 apart.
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
            // Each attachment is drawn from its preview model, clipped to the thumbnail shape and
            // cropped to fill it.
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
        // The footer is shown only when it is non-empty, the note is unlocked and there is no
        // status text. A status label or a lock badge replaces it.
        val footer = note.footerText()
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
        // Status text takes precedence over the lock badge. A locked note with a status gets only
        // the status label, and one without a status gets only the badge.
        if (statusText != null && statusText.length != 0) {
            restartComposer.startReplaceGroup(-1135159498)
            Spacers.spacer(restartComposer, androidx.compose.foundation.layout.b.i(modifierCompanion, 12.0f))
            // Passes on statusText's flags, shifted down by 3 into the first field.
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
        // Closes the card's column node, which was opened before the stripe row.
        restartComposer.endNode()
    } else {
        restartComposer.skipToGroupEnd()
    }
    // As in ResultsPanel, the restart lambda holds all the arguments and the caller's changed
    // bits.
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(ResultCardRestart(
            note, statusText, selected, accentColorRes, expandedHeader, actions, onClick, changed,
        ))
    }
}

/**
 * Turns a color string into a packed color value. Pure white takes a theme color resource; any
 * other string goes through ThemeColorAdapter, with null replaced by "#F4E9B1".
 */
fun parseCardColor(context: Context, colorString: String?, composer: Composer): Long {
    if (colorString == "#FFFFFF") {
        return ReplaceGroupColors.color(composer, 2047151286, 2131099924, composer)
    }
    // This branch opens and closes an empty group whose key differs from the white branch's, so
    // each path keeps its own group.
    composer.startReplaceGroup(2047223547)
    composer.endReplaceGroup()
    // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the adapted
    // string must be a color it accepts.
    return ColorValues.fromArgb(
        Color.parseColor(ThemeColorAdapter.adapt(context, colorString ?: "#F4E9B1").first as String)
    )
}

