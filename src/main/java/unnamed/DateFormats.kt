/*
 * Compose UI for the offline recordings screen, which lists files stored on the ring and lets the
 * user transfer or delete them. OfflineRecordingsList receives the file list, status flags and
 * callbacks from its caller, filters the list, and groups the remaining items by their date text.
 * Each group is drawn by RecordingDateGroup, which draws one RecordingDataRow per item, and each
 * row shows either transfer progress or a status button through RecordingStatus. No recording
 * state is held here: every user action is passed back to the caller's callbacks with the item's
 * FileListEntry. The file also holds two shared date formatters and the recordingFileType helper.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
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
import com.prirelia.ring.sdk.FileListEntry
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import com.lorleto.prirelia.R

/**
 * Formatter shared across the file for four-digit year, month and day separated by slashes,
 * followed by a 24-hour time. Locale.US keeps the digits and separators the same on every device
 * locale. SimpleDateFormat keeps mutable parse state, so this single instance should not be used
 * from several threads at once.
 */
val dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)

/**
 * Formatter for the date part only, with the same field order and locale as dateTimeFormat.
 */
val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

/**
 * Set of three one-character codes. Lookups are exact, case-sensitive string matches, so "b" is
 * not a member even though "B" is.
 */
val ignoredCodes = setOf("8", "B", "9")

/**
 * Draws one date group as a single rounded card with its rows stacked inside. Every argument
 * except group is passed through unchanged to each RecordingDataRow, so all rows in the card share
 * the same transfer, the same enable flags and the same callbacks.
 */
@Composable
fun RecordingDateGroup(
    group: RingRecordingDateGroup,
    transfer: TransferProgress?,
    connected: Boolean,
    downloading: Boolean,
    onTap: (FileListEntry) -> Unit,
    onClick: (FileListEntry) -> Unit,
    onDelete: (FileListEntry) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(2131099795)),
        ) {
            // A divider goes only between rows, never after the last one. For example, three items
            // produce two dividers, and a single item produces none.
            group.items.forEachIndexed { index, item ->
                RecordingDataRow(item, transfer, connected, downloading, onTap, onClick, onDelete)
                if (index != group.items.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Draws the information block at the top of the list: an icon, the given heading text, and a fixed
 * explanation of offline recording.
 */
@Composable
fun OfflineRecordingsInfo(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Color.Unspecified leaves the icon untinted, so the drawable keeps its own colors.
        Icon(
            painterResource(R.drawable.bluetooth),
            null,
            Modifier.size(40.dp),
            tint = Color.Unspecified,
        )
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(2131099920),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        // This body text is a literal, not a string resource, so it does not change with the
        // device language.
        Text(
            text = "When ideaRing isn't connected to your phone, you can still record. Recordings are saved offline on the ring and can be transferred to your phone via Bluetooth the next time it connects.\n" +
                "Each offline recording can be up to 10 minutes, ideal for capturing quick thoughts and ideas.\n" +
                "Bluetooth transfer is slow, so long recordings on the ring aren't recommended. They take a while to transfer to your phone.",
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(2131099921),
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Draws one recording as a swipeable row. The row content shows the file name and a status
 * control, and the actions revealed by swiping hold the delete button and, when downloading is
 * true, a second button.
 */
@Composable
fun RecordingDataRow(
    item: FileListItem,
    transfer: TransferProgress?,
    connected: Boolean,
    downloading: Boolean,
    onTap: (FileListEntry) -> Unit,
    onClick: (FileListEntry) -> Unit,
    onDelete: (FileListEntry) -> Unit,
) {
    // Keying remember on recordingId gives a new, closed swipe state whenever this slot shows a
    // different recording. Without the key, a row that was swiped open could stay open after the
    // list changes.
    val swipeState = remember(item.recordingId) { SwipeRevealState() }
    val scope = rememberCoroutineScope()
    // The row shows progress only when the active transfer's file name equals this entry's name.
    // When transfer is null the result is false, and two entries with the same name would both
    // show the progress.
    val isTransferring = transfer?.fileName == item.sourceFile.name

    SwipeRevealBox(
        true,
        swipeState,
        {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.sourceFile.name,
                    modifier = Modifier.weight(1f),
                    color = colorResource(2131099920),
                    fontSize = 15.sp,
                    maxLines = 1,
                )
                RecordingStatus(item, transfer, isTransferring, connected, onTap)
            }
        },
        actions = {
            Row(modifier = Modifier.fillMaxHeight()) {
                // downloading receives canDownload from the list screen, so this button appears
                // only while the ring is connected and no other operation is running.
                if (downloading) {
                    RecordingTrashButton(onClick = {
                        // Close the revealed actions before handing the entry over
                        scope.launch {
                            swipeState.close()
                            onClick(item.sourceFile)
                        }
                    })
                }
                // The delete action is always present. As with the other button, the swipe is
                // closed first inside the coroutine, and only then is onDelete called with the
                // entry.
                RecordingActionIcon(onClick = {
                    scope.launch {
                        swipeState.close()
                        onDelete(item.sourceFile)
                    }
                })
            }
        },
    )
}

/**
 * Full-height, 64 dp wide action tile shown in the swipe area. The whole tile is the touch target,
 * not just the icon.
 */
@Composable
fun RecordingActionIcon(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(64.dp)
            .background(colorResource(2131099816))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painterResource(R.drawable.rig_icon),
            null,
            Modifier.size(24.dp),
            tint = Color.White,
        )
    }
}

/**
 * Picks one of three displays, checked in this order: transfer progress when transferring is true,
 * a check-mark button when the item is downloaded, and otherwise a plain icon button. In both
 * button cases, enabled controls the click handling and drops opacity to 0.45, and a tap passes
 * the item's source entry to onClick.
 */
@Composable
fun RecordingStatus(
    item: FileListItem,
    transfer: TransferProgress?,
    transferring: Boolean,
    enabled: Boolean,
    onClick: (FileListEntry) -> Unit,
) {
    if (transferring) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val speed = transfer?.speed
            // Speed is shown in the largest fitting unit. For example, 1,572,864 gives "1.5 MB/s",
            // 2048 gives "2 KB/s" and 500 gives "500 B/s". A null speed or a null transfer shows
            // "0 KB/s".
            val rate = speed?.let {
                when {
                    it >= 1_048_576 -> String.format(Locale.US, "%.1f MB/s", it / 1_048_576.0)
                    it >= 1024 -> "${(it / 1024).coerceAtLeast(1)} KB/s"
                    else -> "$it B/s"
                }
            } ?: "0 KB/s"
            Text(
                rate,
                color = colorResource(2131099922),
                fontSize = 13.sp,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A null percent counts as 0, and the value is clamped to the 0..100 range before
            // scaling to a fraction. For example, 42 gives 0.42 and 150 gives 1.0.
            CircularProgressIndicator(
                progress = (transfer?.percent ?: 0).coerceIn(0, 100) / 100f,
                modifier = Modifier.size(22.dp),
                color = colorResource(2131099779),
                strokeWidth = 2.dp,
                trackColor = colorResource(2131099924),
            )
        }
    } else if (item.downloaded) {
        // A 32 dp outer box holds a 24 dp filled circle, so this button takes the same space as
        // the 32 dp button in the not-downloaded branch.
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(colorResource(2131099776))
                    .alpha(if (enabled) 1.0f else 0.45f)
                    .clickable(enabled = enabled) { onClick(item.sourceFile) },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painterResource(R.drawable.check_icon),
                    null,
                    Modifier.size(19.dp),
                    tint = Color.White,
                )
            }
        }
    } else {
        // An item that is not downloaded and not transferring gets an uncolored circular icon
        // button. Tapping it sends the entry to the same onClick as the downloaded case.
        Box(
            modifier = Modifier
                .size(32.dp)
                .alpha(if (enabled) 1.0f else 0.45f)
                .clip(CircleShape)
                .clickable(enabled = enabled) { onClick(item.sourceFile) },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.tm),
                null,
                Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Full-height action tile with the same size and layout as RecordingActionIcon, but a different
 * background and icon. RecordingDataRow shows it only while downloading is true.
 */
@Composable
fun RecordingTrashButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(64.dp)
            .background(colorResource(2131099779))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painterResource(R.drawable.tm),
            null,
            Modifier.size(24.dp),
            tint = Color.White,
        )
    }
}

/**
 * Top-level screen: a header with back, refresh and delete-all buttons, then a scrolling body with
 * the info block, an optional clickable message, connection and status lines, a count, and either
 * an empty-state text or the grouped rows. It only reads its parameters and forwards actions to
 * the callbacks.
 */
@Composable
fun OfflineRecordingsList(
    message: String?,
    onMessageClick: () -> Unit,
    list: List<FileListItem>,
    loading: Boolean,
    statusText: String?,
    connected: Boolean,
    transfer: TransferProgress?,
    syncing: Boolean,
    deleting: Boolean,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onDeleteAll: () -> Unit,
    onClick: (FileListEntry) -> Unit,
    onTap: (FileListEntry) -> Unit,
    onDelete: (FileListEntry) -> Unit,
) {
    // These three flags are remembered across recompositions. showToast and refreshing are set to
    // true just before the delete-all and refresh callbacks run, and showOffline starts at
    // Event.All.
    val showToast = remember { mutableStateOf(false) }
    val refreshing = remember { mutableStateOf(false) }
    val showOffline = remember { mutableStateOf(Event.All) }
    // Remembering the lambda keeps the same instance across recompositions. It derives each item's
    // type from its source entry name using recordingFileType.
    val fileTypeOf = remember { { item: FileListItem -> recordingFileType(item.sourceFile) } }
    // The visible list is recomputed from the full list and the current filter on every
    // recomposition. Both the count text and the groups use this filtered list, not the full list.
    val visible = filterRecordings(list, showOffline.value, fileTypeOf)
    val emptyState = emptyStateOf(list.size, visible.size, showOffline.value, loading)

    // Any running operation locks the list actions
    val busy = loading || transfer != null || syncing || deleting
    // Delete-all needs at least one item but no connection, while refresh and download need both a
    // connection and an idle screen. For example, when disconnected with items present, only
    // delete-all is enabled.
    val canDeleteAll = list.isNotEmpty() && !busy
    val canRefresh = connected && !busy
    val canDownload = connected && !busy

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099768)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HeaderSlot(Modifier.width(48.dp)) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "Offline Recordings",
                modifier = Modifier.weight(1f),
                color = colorResource(2131099920),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
            HeaderSlot(Modifier.width(96.dp)) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // refreshing is set before onRefresh runs, so the flag is already true by the
                    // time the caller reacts.
                    IconButton(
                        onClick = {
                            refreshing.value = true
                            onRefresh()
                        },
                        enabled = canRefresh,
                    ) {
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                    IconButton(
                        onClick = {
                            showToast.value = true
                            onDeleteAll()
                        },
                        enabled = canDeleteAll,
                    ) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            // The info heading text comes from the current filter value, so changing the filter
            // also changes the heading.
            OfflineRecordingsInfo(filterLabel(showOffline.value))
            if (message != null) {
                NoticeCard {
                    Text(
                        text = message,
                        modifier = Modifier.clickable(onClick = onMessageClick),
                    )
                }
            }
            Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                if (!connected) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        "Ring not connected",
                        color = colorResource(2131099816),
                        fontSize = 13.sp,
                    )
                }
                // Null, empty and whitespace-only status texts are all hidden, along with their
                // spacer.
                if (statusText != null && !statusText.isBlank()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        statusText,
                        color = colorResource(2131099816),
                        fontSize = 13.sp,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The number shown is the count after filtering. For example, 5 files with 2
                // matching the filter shows "2 recordings".
                Text(
                    "${visible.size} recordings",
                    color = colorResource(2131099922),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            if (visible.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The text is chosen by the enum's declaration position, so reordering the
                    // entries of emptyStateOf's result type changes which text appears. Position 1
                    // shows the loading text, positions 0 and 2 share one message, and position 3
                    // reads a string resource.
                    val emptyText = when (emptyState.ordinal) {
                        0 -> "No Offline Recordings"
                        1 -> "Loading..."
                        2 -> "No Offline Recordings"
                        3 -> stringResource(2132019862)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(
                        emptyText,
                        color = colorResource(2131099922),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            } else {
                // groupBy keeps keys in the order they first appear and keeps each item's original
                // order within its group. For example, dates A, B, A give group A with items 1 and
                // 3, then group B with item 2. The order of the incoming list therefore decides
                // the order of the groups.
                val groups = visible
                    .groupBy { it.dateText }
                    .map { (key, items) -> RingRecordingDateGroup(key, items) }
                // connected && !busy and canDownload hold the same value here. Rows get enabled
                // status buttons and the extra swipe button only while connected and idle.
                groups.forEachIndexed { index, group ->
                    RecordingDateGroup(
                        group,
                        transfer,
                        connected && !busy,
                        canDownload,
                        onTap,
                        onClick,
                        onDelete,
                    )
                    // The 16 dp gap goes only between groups, not after the last one.
                    if (index != groups.size - 1) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
            // Fixed empty space after the last group, so the end of the list can scroll clear of
            // the bottom edge.
            Spacer(modifier = Modifier.height(120.dp))
        }
    }
}

/**
 * Returns the uppercased text after the first dot of the entry name, with underscores removed. It
 * returns null when that text is empty or blank.
 */
fun recordingFileType(entry: FileListEntry): String? {
    // substringAfter falls back to the whole name when there is no dot. For example, "rec.w_av"
    // gives "WAV", "a.b.c" gives "B.C", "note" gives "NOTE", and "clip." gives null.
    val ext = entry.name.substringAfter(".", entry.name).replace("_", "").takeUnless { it.isBlank() }
        ?: return null
    return ext.uppercase(Locale.ROOT)
}
