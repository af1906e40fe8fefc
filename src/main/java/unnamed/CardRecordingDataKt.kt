/*
 * Renders a recordings screen in Compose: a toolbar with two dropdown menus, then a scrolling body
 * with a header block, a connection banner and status texts, and the recordings grouped into
 * rounded cards. CardRecordingDataRow keeps the chosen filter and the open state of each menu in
 * local state. From its inputs it derives the visible list, an empty-list reason and several
 * enable flags, which it passes down. Each recording goes through RecordingItem, which wraps
 * RecordingItemContent in a swipeable slider with two action buttons. RecordingItemContent shows a
 * progress ring for the selected row; other rows get a static badge or a clickable icon.
 */
@file:JvmName("CardRecordingDataKt")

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * Shown at the top of the body in every state, not only when the list is empty: the caller passes
 * the current filter's title as the heading, and a fixed secondary text sits beneath it.
 */
@Composable
fun EmptyRecordingPlaceholder(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Icon(painterResource(2131231261), null, Modifier.size(40.dp), tint = Color.Unspecified)
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(2131099920),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(2132018178),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(2131099921),
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * The filter choice lives only in remember, so it starts at All again whenever this leaves
 * composition. The toolbar calls onDelete, onRename and onExport, the header text calls onShare,
 * and the banner gets onItemClick and onItemLongClick. Each row receives onToggle, onSelect and
 * onMore, which RecordingItem takes as onClick, onLongClick and onDismiss.
 */
@Composable
fun CardRecordingDataRow(
    list: List<RecordingFile>,
    loading: Boolean,
    query: String?,
    selectable: Boolean,
    progress: DownloadProgress?,
    selectedId: String?,
    selected: Boolean,
    showAll: Boolean,
    showHeader: Boolean,
    connection: DeviceConnection,
    onItemClick: () -> Unit,
    onItemLongClick: () -> Unit,
    onDelete: () -> Unit,
    onRename: () -> Unit,
    onShare: () -> Unit,
    onExport: () -> Unit,
    onSelect: (RecordingFile) -> Unit,
    onToggle: (RecordingFile) -> Unit,
    onMore: (RecordingFile) -> Unit
) {
    // Opens the second toolbar menu, the one holding the rename and export items.
    val filter = remember { mutableStateOf(false) }
    // Opens the first toolbar menu, which lists every RecordingFilter value.
    val sortBy = remember { mutableStateOf(false) }
    val filterMode = remember { mutableStateOf(RecordingFilter.All) }
    // The filtered list drives the count text, the empty check and the date groups; the downloaded
    // flag is the property filterRecordings is given to test.
    val visible = filterRecordings(list, filterMode.value, RecordingFile::downloaded)
    // Only read when visible is empty, where its ordinal picks the message.
    val emptyReason = emptyListReason(list.size, visible.size, filterMode.value, loading)
    // Any pending operation blocks the list actions
    val busy = loading || selectedId != null || selected || showAll
    // Export also needs a non-empty list, while rename (actionsEnabled) does not. Example: with 3
    // files, not loading, nothing selected and selectable true, both are enabled; with 0 files,
    // export is disabled but rename stays enabled.
    val listActionsEnabled = list.isNotEmpty() && !busy && selectable
    // Unlike busy, this ignores loading, so during a load with nothing selected the swipe buttons
    // stay enabled while row taps are disabled. It reaches RecordingItem as its showHeader
    // parameter.
    val swipeEnabled = selectable && selectedId == null && !selected && !showAll
    val actionsEnabled = selectable && !busy
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099768))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed slot widths of 48 and 96 dp bound the space on either side of the weighted
            // title.
            ToolbarSlot(Modifier.width(48.dp)) {
                IconButton(onClick = onDelete) {}
            }
            Spacer(Modifier.width(12.dp))
            Text(
                text = stringResource(2132018240),
                modifier = Modifier.weight(1f),
                color = colorResource(2131099920),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
            ToolbarSlot(Modifier.width(96.dp)) {
                Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    // Picking an option sets the filter and closes the menu in one click, and the
                    // new filterMode recomputes visible on the next composition.
                    IconButton(onClick = { sortBy.value = true }) {}
                    DropdownMenu(expanded = sortBy.value, onDismissRequest = { sortBy.value = false }) {
                        RecordingFilter.values().forEach { option ->
                            DropdownMenuItem(
                                text = { Text(recordingFilterTitle(option)) },
                                onClick = {
                                    filterMode.value = option
                                    sortBy.value = false
                                }
                            )
                        }
                    }
                    IconButton(onClick = { filter.value = true }) {}
                    DropdownMenu(expanded = filter.value, onDismissRequest = { filter.value = false }) {
                        // In both items the menu is dismissed before the callback is called.
                        DropdownMenuItem(
                            text = {},
                            onClick = {
                                filter.value = false
                                onRename()
                            },
                            enabled = actionsEnabled
                        )
                        DropdownMenuItem(
                            text = {},
                            onClick = {
                                filter.value = false
                                onExport()
                            },
                            enabled = listActionsEnabled
                        )
                    }
                }
            }
        }
        // weight(1f) gives the body all height left below the toolbar; verticalScroll composes
        // every group at once rather than lazily.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(12.dp))
            EmptyRecordingPlaceholder(recordingFilterTitle(filterMode.value))
            DeviceConnectionBanner(connection, onItemClick, onItemLongClick)
            // The inline loading row appears only when there is already content; with an empty
            // list, the empty box below shows its message instead.
            if (loading && list.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = colorResource(2131099920),
                        strokeWidth = 2.dp
                    )
                    Text(
                        text = stringResource(2132018183),
                        color = colorResource(2131099922),
                        fontSize = 13.sp
                    )
                }
            }
            Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                if (!selectable) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(2132018237),
                        color = colorResource(2131099816),
                        fontSize = 13.sp
                    )
                }
                // The query line appears only for a non-blank value; the share text also needs
                // showHeader and is clickable only when selectable and not busy.
                if (!query.isNullOrBlank()) {
                    Spacer(Modifier.height(8.dp))
                    Text(text = query, color = colorResource(2131099816), fontSize = 13.sp)
                    if (showHeader) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = stringResource(2132018259),
                            modifier = Modifier.clickable(enabled = selectable && !busy, onClick = onShare),
                            color = colorResource(2131099962),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                // The count passed into the string is the filtered size, not list.size.
                Text(
                    text = stringResource(2132018168, visible.size),
                    color = colorResource(2131099922),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(Modifier.height(12.dp))
            if (visible.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Entries of EmptyListReason in declaration order
                    val emptyText = when (emptyReason.ordinal) {
                        // Ordinals 1 and 3 get their own texts; ordinal 0, 2 and any later entry
                        // fall to the default text.
                        1 -> stringResource(2132018183)
                        3 -> stringResource(2132019862)
                        else -> stringResource(2132018174)
                    }
                    Text(
                        text = emptyText,
                        color = colorResource(2131099922),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            } else {
                // groupBy keeps the order in which dates first appear, and the original order
                // within each group, so groups follow the filtered list rather than a date sort.
                // Example: dates A, B, A give group A with the first and third files, then group B
                // with the second.
                val byDate = visible.groupBy { it.date }.entries.map { RecordingGroup(it.key, it.value) }
                byDate.forEachIndexed { gi, group ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .background(colorResource(2131099795))
                    ) {
                        // progress is the same object for every row, but only the row whose id
                        // equals selectedId is marked selected and so shows it.
                        group.files.forEachIndexed { i, item ->
                            RecordingItem(
                                item,
                                connection.status == ConnectionStatus.Connected,
                                progress,
                                selectedId == item.id,
                                selectable && !busy,
                                swipeEnabled,
                                onToggle,
                                onSelect,
                                onMore
                            )
                            // Dividers go only between rows, and the spacer below goes only
                            // between groups, so nothing trails the last one.
                            if (i != group.files.lastIndex) PoiDivider()
                        }
                    }
                    if (gi != byDate.size - 1) Spacer(Modifier.height(16.dp))
                }
            }
            // Leaves empty room below the last group inside the scroll area.
            Spacer(Modifier.height(120.dp))
        }
    }
}

/**
 * The gate is keyed on item.id, so a different file shown in this slot gets fresh swipe state
 * instead of inheriting an open one. showHeader enables both swipe buttons, and the first also
 * needs a connection.
 */
@Composable
fun RecordingItem(
    item: RecordingFile,
    connected: Boolean,
    progress: DownloadProgress?,
    selected: Boolean,
    selectable: Boolean,
    showHeader: Boolean,
    onClick: (RecordingFile) -> Unit,
    onLongClick: (RecordingFile) -> Unit,
    onDismiss: (RecordingFile) -> Unit
) {
    val gate = remember(item.id) { SwipeActionState() }
    val scope = rememberCoroutineScope()
    SliderWithLabels(
        purposeSelection = true,
        gate = gate,
        main = { RecordingItemContent(item, connected, progress, selected, selectable, onClick) },
        rightAction = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(
                    onClick = {
                        scope.launch {
                            // Both handlers run inside a launched coroutine, so the callback is
                            // called only after gate.collapse() returns.
                            gate.collapse()
                            onDismiss(item)
                        }
                    },
                    enabled = connected && showHeader
                ) {}
                IconButton(
                    onClick = {
                        scope.launch {
                            gate.collapse()
                            onLongClick(item)
                        }
                    },
                    enabled = showHeader
                ) {}
            }
        }
    )
}

/**
 * enabled here is the connected flag from RecordingItem and only changes the ring colour. Taps
 * come only from the not-downloaded icon, gated by selectable.
 */
@Composable
fun RecordingItemContent(
    item: RecordingFile,
    enabled: Boolean,
    progress: DownloadProgress?,
    selected: Boolean,
    selectable: Boolean,
    onClick: (RecordingFile) -> Unit
) {
    if (selected) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Entries of DownloadStatus in declaration order
            val statusText = when (progress?.status?.ordinal) {
                1 -> stringResource(2132018167)
                2 -> stringResource(2132018186)
                else -> downloadStateText(progress?.detail)
            }
            Text(
                text = statusText,
                color = colorResource(2131099922),
                fontSize = 13.sp,
                maxLines = 1
            )
            Spacer(Modifier.width(8.dp))
            // A determinate ring needs a positive total and the Downloading status. Any other
            // case, such as a total of 0, shows an indeterminate ring.
            val showProgress = (progress?.totalBytes ?: 0L) > 0L &&
                (progress == null || progress.status == DownloadStatus.Downloading)
            if (showProgress) {
                // percent is clamped before scaling: 42 gives 0.42, 150 gives 1.0 and -5 gives 0.
                CircularProgressIndicator(
                    progress = (progress?.percent ?: 0).coerceIn(0, 100) / 100f,
                    modifier = Modifier.size(22.dp),
                    color = colorResource(if (enabled) 2131099796 else 2131099779),
                    strokeWidth = 2.dp,
                    trackColor = colorResource(2131099924)
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = colorResource(if (enabled) 2131099796 else 2131099779),
                    strokeWidth = 2.dp
                )
            }
        }
    } else {
        // The downloaded badge has no click handler, so only rows that are not downloaded can
        // start onClick.
        if (item.downloaded) {
            Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(colorResource(2131099776)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(2131231286),
                        stringResource(2132018163),
                        Modifier.size(19.dp),
                        tint = Color.White
                    )
                }
            }
        } else {
            // alpha is applied before clip and clickable, so the whole circle dims to 45% when not
            // selectable, and the touch area is clipped to the circle.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .alpha(if (selectable) 1.0f else 0.45f)
                    .clip(CircleShape)
                    .clickable(enabled = selectable) { onClick(item) },
                contentAlignment = Alignment.Center
            ) {
                Icon(painterResource(2131231446), null, Modifier.size(24.dp), tint = Color.Unspecified)
            }
        }
    }
}
