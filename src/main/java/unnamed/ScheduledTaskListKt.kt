/*
 * Compose screens for a list of scheduled tasks split into one pager page per status tab.
 * TaskListPage holds the pager, reports the settled page upward through onTabSelected and scrolls
 * the pager when a tab chip is tapped. Each page renders TaskListContent with that tab's own page
 * state, and only the page matching state.current is allowed to request more items.
 * TaskListContent lays out TaskItem cards plus one status row. Each card builds its schedule line
 * from RecurrenceParser and ScheduleFormatter.
 */
@file:JvmName("ScheduledTaskListKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

/**
 * Centered secondary-colour message row that becomes tappable only when onClick is given;
 * clickable is applied before padding, so the whole padded area takes the tap.
 */
@Composable
fun ScheduledTaskText(
    text: String,
    onClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colorResource(R.color.text_secondary)
        )
    }
}

@Composable
fun TaskItem(task: ScheduledTask, modifier: Modifier) {
    // Needed for getString calls, the formatter helpers and the first configured locale used to
    // format the one-off date.
    val context = LocalContext.current
    // Read here in composable scope because the takeIf lambda further down is not composable and
    // cannot call stringResource itself.
    val untitlePlaceholder = stringResource(R.string.agent_untitled_task)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.card_bg), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 状态颜色
        val statusColor = when (task.status) {
            // Status 1 maps to active, 2 to paused and any other value to finished; the icon and
            // label below use the same mapping, so all three must change together.
            1 -> colorResource(R.color.task_status_active)
            2 -> colorResource(R.color.task_status_paused)
            else -> colorResource(R.color.text_secondary)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = when (task.status) {
                    1 -> ActiveTaskIcon
                    2 -> PausedTaskIcon
                    else -> FinishedTaskIcon
                },
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = statusColor
            )
            Text(
                text = when (task.status) {
                    1 -> stringResource(R.string.task_status_active)
                    2 -> stringResource(R.string.task_status_paused)
                    else -> stringResource(R.string.task_status_finished)
                },
                color = statusColor,
                fontSize = AppTextSizes.small,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // A blank title such as "   " falls back to the untitled placeholder, the same as an
            // empty one.
            val displayTitle = task.title.takeIf { it.isNotBlank() } ?: untitlePlaceholder
            Text(
                text = displayTitle,
                color = colorResource(R.color.text_primary),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Three cases: no spec shows a no-recurrence message, a spec without recurrence is
                // a one-off shown with its date, and anything else is described by the formatter
                // as "description · detail".
                val spec = RecurrenceParser.parseRecurrence(task)
                val scheduleText = when {
                    spec == null -> context.getString(R.string.agent_no_recurrence_info)
                    spec.recurrence == null -> {
                        val typeLabel = context.getString(R.string.schedule_type_once)
                        // Uses the next occurrence when there is one, else the start time,
                        // formatted with a pattern read from resources and the first locale of the
                        // current configuration.
                        val date = spec.nextTime() ?: spec.startTime
                        val dateStr = DateTimeFormatter.ofPattern(
                            context.getString(R.string.datetime_format),
                            context.resources.configuration.locales[0]
                        ).format(date)
                        // Appended straight after the date with no separator added here.
                        val repeatSuffix = ScheduleFormatter.repeatingLabel(spec)
                        "$typeLabel · $dateStr$repeatSuffix"
                    }
                    else -> {
                        val desc = ScheduleFormatter.describe(context, spec)
                        val detailsDesc = ScheduleFormatter.detail(context, spec)
                        "$desc · $detailsDesc"
                    }
                }
                // Only a taskKind of exactly "monitoring" adds a prefix, giving "<monitoring
                // label> · <schedule text>"; any other kind shows the schedule text alone.
                val kindLabel = if (task.taskKind == "monitoring") "${context.getString(R.string.schedule_detail_monitoring)} · " else ""
                Text(
                    text = kindLabel + scheduleText,
                    color = colorResource(R.color.text_secondary),
                    fontSize = AppTextSizes.small
                )

                // The next-run line is dropped entirely when the formatter returns null.
                val nextRunDisplay = ScheduleFormatter.nextRun(
                    context,
                    task,
                    RecurrenceParser.toDateValue(task.status, task.nextRunAt)
                )
                if (nextRunDisplay != null) {
                    Text(
                        text = nextRunDisplay,
                        color = colorResource(R.color.text_secondary),
                        fontSize = AppTextSizes.small
                    )
                }
            }
        }
    }
}

@Composable
fun TaskListContent(
    tab: ScheduledTaskTabState,
    state: ScheduledTaskPageState,
    entries: List<ScheduledTaskEntry>,
    enabled: Boolean,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onTaskClick: (ScheduledTask) -> Unit,
    onEntryClick: (ScheduledTaskEntry) -> Unit
) {
    // Each pager page remembers its own scroll state, so switching tabs keeps every list's
    // position.
    val listState = rememberLazyListState()

    // 滚动到接近底部时加载更多
    LaunchedEffect(
        listState,
        enabled,
        state.nextCursor,
        state.loading,
        state.loadingMore,
        state.loadError,
        state.loadMoreError
    ) {
        // The effect keys restart this block whenever a gating flag changes, which cancels any
        // running collector. If a gate fails, the block ends without collecting, so no load-more
        // can fire while loading, while erroring, after the last page or while the page is not
        // current.
        if (enabled && !state.loading && !state.loadingMore && state.nextCursor != null &&
            !state.loadError && !state.loadMoreError
        ) {
            // snapshotFlow emits only when the pair changes, so onLoadMore can run again as the
            // user keeps scrolling near the end. It stops once loadingMore turns true and the
            // effect restarts. Example: with 20 items loaded, the call fires once the last visible
            // index reaches 17. With nothing visible, the index counts as 0.
            snapshotFlow { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) to listState.layoutInfo.totalItemsCount }
                .collect { (lastIndex, totalItems) ->
                    if (totalItems > 0 && lastIndex >= totalItems - 3) {
                        onLoadMore()
                    }
                }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Items are keyed by taskId, which LazyColumn requires to be unique across all loaded
        // pages; animateItem uses these keys to animate moves.
        items(state.tasks, key = { it.taskId }, contentType = { "task" }) { task ->
            TaskItem(
                task = task,
                modifier = Modifier
                    .animateItem()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onTaskClick(task) }
            )
        }
        // A tab whose first page is loading, failed or came back with no tasks shows a line in the
        // list's place, and a failed page, first or further, loads again on a tap. The line stands
        // only while load-more is off, so it never triggers one.
        if (state.loadError || state.loadMoreError || (state.tasks.isEmpty() && (state.loading || (state.hasSuccessfulLoad && state.nextCursor == null)))) {
            item(contentType = "status") {
                // Order matters: a first-page error outranks a load-more error, which outranks the
                // loading message; the remaining case is the empty list.
                when {
                    state.loadError -> ScheduledTaskText(stringResource(R.string.schedule_list_load_failed), onRetry)
                    // Tapping here calls onLoadMore rather than onRetry, so only the failed next
                    // page is requested again and loaded tasks stay.
                    state.loadMoreError -> ScheduledTaskText(stringResource(R.string.schedule_list_load_failed), onLoadMore)
                    state.loading -> ScheduledTaskText(stringResource(R.string.loading))
                    else -> ScheduledTaskText(stringResource(R.string.schedule_list_empty))
                }
            }
        }
    }
}

@Composable
fun TaskListPage(
    state: ScheduledTaskListUiState,
    onBack: () -> Unit,
    onTabSelected: (ScheduledTaskTabState) -> Unit,
    onRetry: (ScheduledTaskTabState) -> Unit,
    onLoadMore: (ScheduledTaskTabState) -> Unit,
    onTaskClick: (ScheduledTask) -> Unit,
    onActionClick: () -> Unit,
    onEntryClick: (ScheduledTaskEntry) -> Unit,
    navigationContent: (@Composable () -> Unit)? = null
) {
    // One page per tab enum entry. initialPage is read only when the state is first created, so
    // later changes to state.current do not move the pager.
    val pagerState = rememberPagerState(initialPage = state.current.ordinal) { ScheduledTaskTabState.entries.size }
    val coroutineScope = rememberCoroutineScope()

    // 同步 pager 页面切换
    LaunchedEffect(pagerState.settledPage) {
        // Keyed on settledPage, so the selected tab is reported only after a swipe or animated
        // scroll finishes. The effect also runs once on first composition with the initial page.
        onTabSelected(ScheduledTaskTabState.entries[pagerState.settledPage])
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_bg))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // 顶部栏
        MyDaysTopBar(
            title = stringResource(R.string.agent_schedule),
            onBack = onBack,
            navigationContent = navigationContent,
            actions = {
                IconButton(onClick = onActionClick) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Tab 切换
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            ScheduledTaskTabState.entries.forEach { tab ->
                val selected = tab.ordinal == pagerState.currentPage
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            if (selected) colorResource(R.color.accent) else colorResource(R.color.card_bg)
                        )
                        .clickable {
                            // animateScrollToPage suspends, so it runs in a scope tied to this
                            // composition and is cancelled if the page leaves composition.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(tab.ordinal)
                            }
                        }
                        .height(36.dp)
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = when (tab.ordinal) {
                            0 -> stringResource(R.string.task_status_active)
                            1 -> stringResource(R.string.task_status_paused)
                            2 -> stringResource(R.string.task_status_finished)
                            else -> throw NoWhenBranchMatchedException()
                        },
                        color = if (selected) colorResource(R.color.card_bg) else colorResource(R.color.accent),
                        fontSize = AppTextSizes.small,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Tab Content
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val tab = ScheduledTaskTabState.entries[page]
            // The pager may compose neighbouring pages too, but only the page equal to
            // state.current gets enabled = true. state.current changes only after onTabSelected is
            // handled, so pages off screen never trigger load-more.
            TaskListContent(
                tab = tab,
                state = state.pageState(tab),
                entries = state.entries,
                enabled = page == state.current.ordinal,
                onRetry = { onRetry(tab) },
                onLoadMore = { onLoadMore(tab) },
                onTaskClick = onTaskClick,
                onEntryClick = onEntryClick
            )
        }
    }
}
