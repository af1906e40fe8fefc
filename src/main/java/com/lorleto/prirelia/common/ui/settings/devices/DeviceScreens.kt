/*
 * Turns live ring flows and tracked cards into one device list and draws it as a popup sheet.
 * buildDeviceInfos collects each ring's state flows into RingInfo values during composition, and
 * buildDeviceState merges those with the tracker's cards and their link snapshots into a
 * DeviceListState split by connection. DeviceListContent shows that state as two DeviceSection
 * groups of DeviceItem rows and hands the tapped DeviceEntry back to the caller. toDeviceSelection
 * and getStateMessage turn a tapped entry or a card switch result into an action or a message.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirelia.ring.sdk.BatteryChargingState
import com.lorleto.prirelia.common.R
import kotlinx.coroutines.flow.combine
import unnamed.CardConnectionState
import unnamed.CardLinkSnapshot
import unnamed.CardSwitchState
import unnamed.CardTracker
import unnamed.DeviceEntry
import unnamed.DeviceType
import unnamed.DeviceListState
import unnamed.DeviceTarget
import unnamed.IdeaCardIcon
import unnamed.JustRingIcon
import unnamed.PopupSheet
import unnamed.RingDevice
import unnamed.RingInfo
import unnamed.RingStatus
import unnamed.cardKey
import unnamed.cardSerial
import com.prirelia.ring.sdk.ConnectionState

@Composable
fun buildDeviceInfos(
    rings: List<RingDevice>,
): ArrayList<RingInfo> {
    val ringNames = rememberRingNames(rings)
    // Keyed on rings, so the combined flow is rebuilt only when the ring list changes. The outer
    // combine emits the per-ring RingStatus list in ring order.
    val statusFlow = remember(rings) {
        combine(
            rings.map { ring ->
                combine(
                    ring.connectionState,
                    ring.batteryStatus,
                    ring.battery,
                    ring.autoConnect,
                ) { state, status, battery, autoConnect ->
                    RingStatus(state, status, battery, autoConnect)
                }
            }
        ) { it.toList() }
    }
    // The initial value reads each flow's current value in the same order as rings, so rows can
    // show before the combined flow first emits.
    val statuses = statusFlow.collectAsState(
        rings.map { ring ->
            RingStatus(
                ring.connectionState.value,
                ring.batteryStatus.value,
                ring.battery.value,
                ring.autoConnect.value,
            )
        }
    )
    // getOrNull drops any ring whose index has no status. If statuses still holds 2 entries while
    // rings has 3, the third ring is left out instead of throwing. A name from rememberRingNames
    // wins, and resolveDeviceName is used only when that map has no entry for the guid.
    return rings.mapIndexedNotNullTo(ArrayList()) { index, ring ->
        statuses.value.getOrNull(index)?.let { status ->
            RingInfo(
                guid = ring.guid,
                name = ringNames[ring.guid] ?: resolveDeviceName(ring, ring.name.value),
                state = status.state,
                status = status.status,
                battery = status.battery,
                autoConnect = status.autoConnect,
            )
        }
    }
}

fun buildDeviceState(
    ringInfos: ArrayList<RingInfo>,
    cardTracker: CardTracker,
    cardSnapshots: Map<String, CardLinkSnapshot>,
    activeDevice: DeviceTarget?,
): DeviceListState {
    // The active device matches when its id equals the trimmed guid, ignoring case. A ring with a
    // null guid is never current, and autoConnect being off is shown as a manual disconnect.
    val ringItems = ringInfos.map { ring ->
        val guid = ring.guid
        DeviceEntry(
            target = DeviceTarget(DeviceType.RING, guid),
            name = ring.name,
            isConnected = ring.state == ConnectionState.Connected,
            isCurrent = activeDevice != null &&
                activeDevice.kind == DeviceType.RING &&
                guid != null &&
                activeDevice.id.equals(guid.trim(), ignoreCase = true),
            isManuallyDisconnected = !ring.autoConnect,
            batteryLevel = ring.battery,
            isCharging = ring.status?.chargingState == BatteryChargingState.CHARGING,
            batteryStatus = ring.status,
        )
    }
    // Card ids that findCard cannot resolve are skipped.
    val cards = cardTracker.cardIds().mapNotNull { cardId ->
        cardTracker.findCard(cardId)
    }
    // A null or blank name falls back to "ideaCard", so unnamed cards share that name and are
    // counted together below.
    val cardNames = cards.map { card ->
        card.name?.trim().orEmpty().ifEmpty { "ideaCard" }
    }
    // For example, two cards both named "Desk" give counts["Desk"] = 2, so both get a serial
    // suffix, while a single "Office" card keeps its plain name.
    val counts = cardNames.groupingBy { it }.eachCount()
    val cardItems = cards.mapIndexed { index, card ->
        val baseName = cardNames[index]
        val cardId = card.id
        // Snapshots are keyed by cardKey(cardId), not by the raw id. A card with no snapshot
        // counts as not connected.
        val cardSnapshot = cardSnapshots[cardKey(cardId)]
        val isConnected = cardSnapshot?.state == CardConnectionState.Connected
        // Battery level, charging flag and card battery are filled only while connected, so a
        // disconnected card shows no stale battery data.
        DeviceEntry(
            target = DeviceTarget(DeviceType.CARD, cardId),
            // Cards sharing a name are told apart by the end of their serial
            name = if ((counts[baseName] ?: 0) > 1) {
                "$baseName (${cardSerial(cardId).takeLast(5)})"
            } else {
                baseName
            },
            isConnected = isConnected,
            isCurrent = activeDevice != null &&
                activeDevice.kind == DeviceType.CARD &&
                activeDevice.id.equals(cardId.trim(), ignoreCase = true),
            isManuallyDisconnected = card.manuallyDisconnected,
            batteryLevel = cardSnapshot?.battery?.takeIf { isConnected }?.level,
            isCharging = isConnected && cardSnapshot?.battery?.charging == true,
            cardBattery = cardSnapshot?.battery?.takeIf { isConnected },
        )
    }
    // Rings come before cards, and filter keeps that order inside both the connected and the
    // disconnected group.
    val orderedDevices = ringItems + cardItems
    return DeviceListState(
        connected = orderedDevices.filter { it.isConnected },
        disconnected = orderedDevices.filterNot { it.isConnected },
    )
}

@Composable
fun DeviceListContent(
    visible: Boolean,
    deviceState: DeviceListState,
    onDismiss: () -> Unit,
    onItemClick: (DeviceEntry) -> Unit,
    onAddRing: () -> Unit,
) {
    // Both sections are always called, but an empty one draws nothing, so the add-ring button can
    // be the only content.
    PopupSheet(visible, Alignment.TopCenter, onDismissRequest = onDismiss) {
        DeviceSection(
            title = stringResource(R.string.connected_devices),
            items = deviceState.connected,
            onItemClick = onItemClick,
        )
        DeviceSection(
            title = stringResource(R.string.available_devices),
            items = deviceState.disconnected,
            onItemClick = onItemClick,
        )
        TextButton(onClick = onAddRing) {
            Text(text = stringResource(R.string.add_ring))
        }
    }
}

@Composable
fun DeviceSection(
    title: String,
    items: List<DeviceEntry>,
    onItemClick: (DeviceEntry) -> Unit,
) {
    // An empty group returns before its title, so no header is shown without rows.
    if (items.isEmpty()) return
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 11.dp, end = 16.dp, bottom = 5.dp),
        color = colorResource(2131099922),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
    )
    items.forEachIndexed { index, item ->
        DeviceItem(
            item = item,
            onClick = { onItemClick(item) }
        )
        // Dividers go only between rows, never after the last. The 52dp spacer equals the row's
        // 16dp padding plus the 24dp icon plus the 12dp gap, so the divider starts under the name
        // text.
        if (index < items.lastIndex) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.width(52.dp))
                HorizontalDivider(color = colorResource(2131099925))
            }
        }
    }
}

@Composable
fun DeviceItem(
    item: DeviceEntry,
    onClick: () -> Unit,
) {
    val connected = item.isConnected
    val batteryLevel = item.batteryLevel
    val charging = item.isCharging
    val nameColor = colorResource(if (connected) 2131099920 else 2131099923)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is chosen by device kind. Both icons get only a connected or disconnected
        // state, derived from isConnected.
        when (item.target.kind) {
            DeviceType.RING -> JustRingIcon(
                if (connected) ConnectionState.Connected else ConnectionState.Disconnected,
                item.batteryStatus,
                item.batteryLevel,
                Modifier.size(24.dp),
            )

            DeviceType.CARD -> IdeaCardIcon(
                if (connected) CardConnectionState.Connected else CardConnectionState.Disconnected,
                item.cardBattery,
                Modifier.size(24.dp),
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            Text(
                text = item.name,
                color = nameColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = (-0.2).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Below 20% a connected, non-charging device counts as low; unknown level counts as full
                val batteryIsLow = connected && !charging && (batteryLevel ?: 100) < 20
                // The dot has three colours: one for connected with low battery, one for connected
                // otherwise, and the greyed disconnected colour that the name also uses.
                val dotColor = if (connected) {
                    if (batteryIsLow) 2131099816 else 2131099962
                } else {
                    2131099923
                }
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(colorResource(dotColor))
                )
                // Branch order matters. A manual disconnect is checked before the plain
                // disconnected text, and charging hides the percentage. For example, connected at
                // 15% and not charging gives "15%" plus the low-battery suffix, while a connected
                // device with a null level gives "--" and is never low.
                val desc = when {
                    !connected && item.isManuallyDisconnected -> "已手动断开"
                    !connected -> "点击查看"
                    charging -> "Charging..."
                    else -> buildString {
                        append(batteryLevel?.let { "$it%" } ?: "--")
                        if (batteryIsLow) {
                            append("\u3000电量低")
                        }
                    }
                }
                Text(
                    text = desc,
                    color = colorResource(2131099922),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The trailing icon marks only the entry that isCurrent.
        if (item.isCurrent) {
            Icon(
                painter = painterResource(2131231223),
                contentDescription = "当前设备",
                modifier = Modifier.size(22.dp),
                tint = colorResource(2131099962),
            )
        }
    }
}

/**
 * Connection results are mapped by the status's enum position. Positions 0 and 1 give no message,
 * 2 and 3 give fixed text, and any other position throws. The other switch states each map to one
 * fixed string.
 */
fun getStateMessage(state: CardSwitchState): String? = when (state) {
    is CardSwitchState.Connection -> when (state.status.ordinal) {
        0, 1 -> null
        2 -> "这张录音卡已手动断开，点击连接后恢复"
        3 -> "最多同时连接 3 张录音卡，请先断开一张"
        else -> throw NoWhenBranchMatchedException()
    }

    CardSwitchState.Busy -> "设备操作进行中，暂时不能切换录音卡"
    CardSwitchState.Unbound -> "这张录音卡已解绑"
    CardSwitchState.SignInRequired -> "Please sign in before binding ideaCard."
}

/**
 * Tapping the current device selects nothing. A connected ring is selected, a disconnected ring is
 * shown instead, and any card is selected whether or not it is connected.
 */
fun toDeviceSelection(item: DeviceEntry): DeviceSelection {
    if (item.isCurrent) {
        return DeviceSelection.NoneSelection
    }
    val target = item.target
    val id = target.id
    val kind = target.kind
    if (kind == DeviceType.RING && item.isConnected) {
        return DeviceSelection.SelectRing(id)
    }
    if (kind == DeviceType.RING) {
        return DeviceSelection.ShowRing(id)
    }
    return DeviceSelection.SelectCard(id)
}
