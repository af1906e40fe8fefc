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
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer
import com.lorleto.prirelia.R

var introDialogShown = false

// Zero-width characters
val zeroWidthCharRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")

// Three or more consecutive line breaks
val excessBlankLinesRegex = Regex("\\n{3,}")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteCoordinatorColumn(
    noteViewModel: NoteViewModel2,
    viewModel: MainViewModel,
    sizeState: SizeStateHolder,
    onBack: (NoteRecord) -> Unit,
    onSelect: (CalendarEvent) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
//w     val onDismiss = remember(viewModel) {
//w         { notifications: Collection<StatusNotification>, includeRemote: Boolean ->
//w             val repository = viewModel.statusNotifications
//w             // Blank local ids are dropped. If none remain, nothing is dismissed, and remote ids
//w             // are ignored as well.
//w             val ids = notifications.map { it.id }.filter { !it.isBlank() }
//w             if (ids.isNotEmpty()) {
//w                 val remoteIds = if (includeRemote) {
//w                     notifications.map { it.remoteId }.filter { !it.isBlank() }.distinct()
//w                 } else {
//w                     emptyList()
//w                 }
//w                 // Local dismissal runs right away, and remote dismissal follows in a separate job.
//w                 repository.dismiss(ids)
//w                 if (remoteIds.isNotEmpty()) {
//w                     val pendingIds = remoteIds.mapNotNull { id -> id.takeIf { !it.isBlank() } }.distinct()
//w                     if (pendingIds.isNotEmpty()) {
//w                         val tracker = repository.jobTracker
//w                         // The generation is read before the job is launched, so a tracker reset
//w                         // that happens while the job is being registered is caught by the check
//w                         // below.
//w                         val generation = tracker.generation.get()
//w                         val job = repository.launch { repository.dismissRemote(pendingIds) }
//w                         tracker.activeJobs.add(job)
//w                         // If the job has already finished, invokeOnCompletion runs the handler at
//w                         // once. The job is therefore added to activeJobs first.
//w                         job.invokeOnCompletion(TrackedJobCompletion(tracker, job))
//w                         // The tracker's generation changed while launching: drop the job
//w                         if (tracker.generation.get() != generation) {
//w                             tracker.activeJobs.remove(job)
//w                             job.cancel()
//w                         }
//w                     }
//w                 }
//w             }
//w         }
//w     }
//w     val notificationScope = rememberCoroutineScope()
//w     // The remembered DismissAction is built only once. Reading through this state means it still
//w     // calls the newest onDismiss after viewModel changes.
//w     val latestOnDismiss = rememberUpdatedState(onDismiss)
//w     val statusNotificationState = remember {
//w         StatusNotificationState(notificationScope, DismissAction(latestOnDismiss))
//w     }
//w     val statusUiState = viewModel.statusUiState.collectAsState()
//w     val events = statusUiState.value.events

//w     // Events the signed-in user dismissed are hidden
//w     val eventUserId = UserSession.get(context).currentUserId()?.takeUnless { it.isBlank() }
//w     val visibleEvents = if (eventUserId == null) {
//w         events
//w     } else {
//w         // This reloads when the user id changes. While the set is null (still loading), no events
//w         // are shown, so dismissed ones never flash on screen.
//w         val dismissedEventKeys = produceState<Set<String>?>(null, eventUserId) {
//w             value = DismissedItems.eventKeys(context)
//w         }.value
//w         if (dismissedEventKeys == null) {
//w             emptyList()
//w         } else {
//w             events.filter { !dismissedEventKeys.contains(eventDismissKey(it)) }
//w         }
//w     }

//w     // Ads the signed-in user dismissed are hidden
//w     val adUserId = UserSession.get(context).currentUserId()?.takeUnless { it.isBlank() }
//w     // Without a signed-in user, every active ad is shown unfiltered.
//w     val visibleAds = if (adUserId == null) {
//w         AdRepository.getInstance(context).activeAds()
//w     } else {
//w         // Until the dismissed ids arrive, the ad list stays empty.
//w         val dismissedAdIds = produceState<Set<String>?>(null, adUserId) {
//w             value = DismissedItems.adIds(context)
//w         }.value
//w         if (dismissedAdIds == null) {
//w             emptyList()
//w         } else {
//w             AdRepository.getInstance(context).activeAds().filter { !dismissedAdIds.contains(it.adId) }
//w         }
//w     }

//w     // This runs on every recomposition and replaces the entry under the same key.
//w     LocalEditorRegistry.current.editors["home_todo_editor"] = @Composable {
//w         HomeTodoEditor(statusNotificationState, viewModel, coroutineScope, context)
//w     }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
//w         val pendingOpenNote = noteViewModel.pendingOpenNote
//w         val filterState = noteViewModel.filter.collectAsState()
//w         val snapshotState = noteViewModel.noteSnapshot.collectAsState(initial = null, context = Dispatchers.IO)
//w         val searchResultsState = noteViewModel.searchResults.collectAsState(initial = null, context = Dispatchers.IO)
//w         val isSearchFilter = filterState.value is NoteFilter.Search
//w         val notes = if (isSearchFilter) searchResultsState.value else snapshotState.value?.notes
//w         val shownFilter = if (isSearchFilter) noteViewModel.searchFilter.value else snapshotState.value?.filter
//w         // This is false while the shown data still belongs to an earlier filter, so stale notes
//w         // don't count as ready.
//w         val isCurrentFilter = shownFilter != null && isSameFilter(shownFilter, filterState.value)
//w         val renderedSnapshot = remember { mutableStateOf<NoteListSnapshot?>(null) }
//w         // The effect restarts whenever any key changes, cancelling the previous sync.
//w         LaunchedEffect(notes, filterState.value, isCurrentFilter, snapshotState.value) {
//w             syncRenderedNotes(
//w                 notes,
//w                 isCurrentFilter,
//w                 filterState,
//w                 noteViewModel,
//w                 pendingOpenNote,
//w                 snapshotState,
//w                 renderedSnapshot
//w             )
//w         }
        val sortOrderState = noteViewModel.sortMode.collectAsState(initial = NoteSortOrder.UPDATE_DESC)
        val layoutModeState = noteViewModel.layoutMode.collectAsState(initial = LayoutMode.GRID)
//w         val listUiState = noteViewModel.listUiState.collectAsState()
//w         val isSearching = noteViewModel.isSearching.value
//w         // All notes in LINEAR layout take readiness from listUiState. Other cases also require the
//w         // rendered snapshot to match the latest one, except in search.
//w         val contentReady = if (filterState.value is NoteFilter.All && layoutModeState.value == NoteLayoutMode.LINEAR) {
//w             listUiState.value.contentReady
//w         } else {
//w             notes != null && isCurrentFilter && (isSearchFilter || renderedSnapshot.value == snapshotState.value)
//w         }

        Box(modifier = Modifier.fillMaxSize()) {
            val isSyncing = noteViewModel.isRefreshing.collectAsState()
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
                    coroutineScope.launch { noteViewModel.refresh() }
                },
                state = pullToRefreshState,
                indicator = { NoteRefreshIndicator(sizeState, pullToRefreshState, refreshing) },
                content = {
                    NoteCoordinatorContent(
//w                         filterState,
                        noteViewModel,
                        sortOrderState,
                        sizeState,
                        onBack,
                        layoutModeState,
                        viewModel,
//w                         statusNotificationState,
//w                         statusUiState,
//w                         visibleEvents,
//w                         visibleAds,
//w                         listUiState,
                        onSelect,
//w                         contentReady
                    )
                }
            )
//w             // This centered spinner appears only while a search query is running.
//w             if (isSearchFilter && isSearching) {
//w                 CircularProgressIndicator(
//w                     modifier = Modifier.align(Alignment.Center).size(36.dp),
//w                     color = colorResource(2131099921),
//w                     strokeWidth = 3.dp
//w                 )
//w             }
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
/* ===================== 可复用 UI 组件 ===================== */

@Composable
fun drawNoteGreetingLabel(
    viewModel: NoteViewModel2,
    topPadding: Float = 24f,
    expanded:Boolean,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val profileFlow = ConfigManager.getInstance(context).userFlow
    // 初始值同步读取，避免首帧闪烁
    val userProfile by profileFlow.collectAsState()

    val listSource by viewModel.listSource.collectAsState()
    val isHome = listSource is ListItem.All
    val hasSubtitle = listSource is ListItem.ByTag || listSource is ListItem.Unfiled ||
            listSource is ListItem.Archived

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
//w     key(viewModel.greetingKey.value) {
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
                    is ListItem.ByTag -> "#${source.tag}"
                    is ListItem.ByTopic -> source.topic.name
                    is ListItem.Unfiled -> stringResource(R.string.note_list_unfiled)
                    is ListItem.Archived -> stringResource(R.string.note_list_archived)
//w                     is NoteListSource.Starred -> stringResource(2132019839)
                    is ListItem.Trash -> stringResource(R.string.note_list_trash)
                    else -> ""
                }

                if (source is ListItem.ByTopic) {
                    val topic = source.topic
                    // A topic of kind 1 always shows the fixed icon and never its emoji. Other
                    // kinds show the emoji only when it is neither null nor empty.
                    if (topic.type == 1) {
                        Box(
                            modifier = Modifier.size(40.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.quick_open_icon_folder),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .scale(1.2f),
                                tint = colorResource(R.color.ring_intro_accent),
                            )
                        }
                    } else {
                        val emoji = topic.emoji
                        if (!emoji.isNullOrEmpty()) {
                            Text(
                                text = emoji,
                                modifier = Modifier.padding(bottom = 4.dp),
                                color = colorResource(R.color.text_primary),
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
                        color = colorResource(R.color.text_primary),
                        fontSize = 34.sp,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Start,
                    )
                }

                if (source is ListItem.ByTopic) {
                    // Null keywords count as an empty list. For example, ["a", "b"] becomes "#a
                    // #b". An empty result shows neither the spacer nor the text.
                    val keywords = (source.topic.tags ?: emptyList()).joinToString(" ") { "#$it" }
                    if (keywords.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = keywords,
                            color = colorResource(R.color.text_secondary),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
//w     }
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
    icon: PreviewMedia? = null,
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
            R.drawable.note_list_pinned,
            stringResource(R.string.list_pinned),
            iconRes,
            colorResource(R.color.text_color_secondary)
        )
        trashed -> drawStatusRow(
            badgeType,
            icon,
            iconAlpha,
            R.drawable.note_list_removed,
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
                    formatRelativeDate(ctx, dateToFormat, System.currentTimeMillis()),
                    iconRes
                )
            }
        }
    }
}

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
        val dimens = AppTheme.dimens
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
    attachments: List<PreviewMedia.ImageItem>,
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
            colorResource(R.color.sidebar_ad_background)
        } else {
            colorResource(R.color.dialog_background)
        }
    )

    val cardBorderColor by animateColorAsState(
        if (isJournalPage) colorResource(journalId) else Color.Transparent
    )

    val cardShape = if (isCompactMode) RoundedCornerShape(8.dp) else AppTheme.shapes.card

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
                ambientColor = colorResource(R.color.ring_intro_background).copy(alpha = 0.03F),
                spotColor = colorResource(R.color.ring_intro_background).copy(alpha = 0.03F)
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
//w             val titleOverflowTracker = rememberTextOverflowTracker(
//w                 TextOverflowScreen.NOTE_CARD,
//w                 TextOverflowField.TITLE,
//w                 titleState.text.length,
//w                 titleState.spanStyles.size,
//w                 titleMaxLines
//w             )

            Text(
                text = titleState,
                modifier = Modifier.padding(bottom = 10.dp),
                color = colorResource(R.color.note_card_title),
                fontSize = AppTheme.fontSizes.title,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = if (isCompactMode) (-0.55).sp else TextUnit.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
//w                 onTextLayout = { titleOverflowTracker.onTextLayout(it) }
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
                    .background(colorResource(if (isCompactMode) R.color.note_card_divider_compact else R.color.note_card_divider))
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
//w             val summaryOverflowTracker = rememberTextOverflowTracker(
//w                 TextOverflowScreen.NOTE_CARD,
//w                 TextOverflowField.SUMMARY,
//w                 summaryState.text.length,
//w                 summaryState.spanStyles.size,
//w                 summaryMaxLines
//w             )

            Text(
                text = summaryState,
                color = colorResource(R.color.note_card_summary),
                fontSize = AppTheme.fontSizes.body,
                letterSpacing = if (isCompactMode) (-0.7).sp else TextUnit.Unspecified,
                lineHeight = if (isCompactMode) 17.sp else TextUnit.Unspecified,
                overflow = TextOverflow.Ellipsis,
                maxLines = summaryMaxLines,
//w                 onTextLayout = { summaryOverflowTracker.onTextLayout(it) }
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
                color = colorResource(R.color.note_time_text),
                fontSize = AppTheme.fontSizes.body,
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
//w             EmptyStateContent()
        }
    }
}