/*
 * Builds the ring picker's data and the ring settings rows. buildDeviceInfos combines each
 * RingClientHolder's connection and battery flows into RingDeviceInfo. buildDeviceState turns
 * those into RingDeviceEntry with the current target and reconnect errors, sorting connected rings
 * first. The row composables share the private SettingsRow and copy helpers. RingDevicePickerSheet
 * draws the picker and two rebind dialogs, all driven by flags the caller owns.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.prirelia.ring.sdk.ConnectionState
import kotlinx.coroutines.flow.combine
import unnamed.ConnectDeviceResult
import unnamed.DeviceTarget
import unnamed.DeviceType
import unnamed.RingClientHolder
import unnamed.ToastHelper

/** A ring as the device picker lists it. */
data class RingDeviceInfo(val deviceId: String, val name: String, val state: ConnectionState, val battery: Int?)

/** A device of the picker: its target, name, whether it is connected, shown, and its battery and last error. */
data class RingDeviceEntry(
    val target: DeviceTarget,
    val name: String,
    val isConnected: Boolean,
    val isCurrent: Boolean,
    val battery: Int?,
    val error: String?,
)

/** The rings of [devices] with their names, connection and battery as they change. */
@Composable
fun buildDeviceInfos(devices: List<RingClientHolder>): List<RingDeviceInfo> {
    /**
     * Names are looked up by deviceId, and a ring without a name falls back to its id.
     */
    val names = rememberDeviceNames(devices)
    val flow =
        remember(devices) {
            // The flow is rebuilt only when the devices list changes. The outer combine emits a
            // list in device order only after every ring's paired flow has emitted.
            combine(devices.map { ring -> combine(ring.connectionStateCombined, ring.batteryPercent) { state, battery -> state to battery } }) { it.toList() }
        }
    /**
     * The initial value reads each ring's current values, so the first frame already shows real
     * states before the combined flow emits.
     */
    val statuses by flow.collectAsState(devices.map { it.connectionStateCombined.value to it.batteryPercent.value })
    /**
     * getOrNull guards against a list that changed before the flow emitted again. For example, if
     * devices grows from 2 to 3 while statuses still holds 2 pairs, the third ring is left out for
     * that frame instead of indexing past the end.
     */
    return devices.mapIndexedNotNull { index, ring ->
        statuses.getOrNull(index)?.let { (state, battery) -> RingDeviceInfo(ring.deviceId, names[ring.deviceId] ?: ring.deviceId, state, battery) }
    }
}

/** The picker's entries: connected rings first; the shown one marked, each with the message of its last failed reconnect. */
fun buildDeviceState(
    rings: List<RingDeviceInfo>,
    errors: Map<String, String>,
    active: DeviceTarget?,
): List<RingDeviceEntry> =
    rings.map { ring ->
        RingDeviceEntry(
            target = DeviceTarget(DeviceType.RING, ring.deviceId),
            name = ring.name,
            isConnected = ring.state == ConnectionState.Connected,
            isCurrent = active?.kind == DeviceType.RING && active.id.equals(ring.deviceId, ignoreCase = true),
            battery = ring.battery,
            error = errors[ring.deviceId],
        )
    }.sortedByDescending { it.isConnected }

/** The message a connect from the screen ends with, or null when there is none to show. */
fun getStateMessage(result: ConnectDeviceResult): String? =
    when (result) {
        // Both results give null, so the caller shows no message for them.
        ConnectDeviceResult.Connected, ConnectDeviceResult.CardDevice -> null
        // Each remaining result maps to a fixed text. The when is an expression with no else, so a
        // new ConnectDeviceResult value will not compile until it is handled here.
        ConnectDeviceResult.Busy -> "设备操作进行中，暂时不能切换戒指"
        ConnectDeviceResult.NotFound -> "未找到该戒指，请靠近后重试"
        ConnectDeviceResult.Failed -> "戒指连接失败，请重试"
    }

/**
 * A 52dp row with the title on the left. A trailing composable replaces the value text, and a null
 * value shows as empty text.
 */
@Composable
private fun SettingsRow(
    title: String,
    value: String? = null,
    onClick: (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(52.dp)
                .let { if (onClick != null) it.clickable(onClick = onClick) else it }
                .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = colorResource(R.color.text_primary), fontSize = 16.sp)
        if (trailing != null) trailing() else Text(text = value.orEmpty(), color = colorResource(R.color.text_secondary), fontSize = 14.sp)
    }
}

private fun copy(context: Context, label: String, value: String?) {
    // With no clipboard service the helper returns without copying or showing a toast.
    val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
    // A null value is copied as an empty string and still shows the success toast; for example, a
    // missing serial puts "" on the clipboard.
    clipboard.setPrimaryClip(ClipData.newPlainText(label, value.orEmpty()))
    ToastHelper.showToastResource(context, R.string.copy_success)
}

/** The ring's name (the stored one when set) and its off-device transcription switch, which works while it is connected. */
@Composable
fun DeviceOverviewItems(
    offDeviceTranscriptionEnabled: Boolean,
    isConnected: Boolean,
    onTranscriptionChange: (Boolean) -> Unit,
    storedName: String?,
    deviceName: String,
    context: Context,
) {
    Column {
        // The stored name is trimmed, and a blank one counts as unset, so "  " shows deviceName.
        // Tapping always copies deviceName, even when the stored name is what is shown.
        SettingsRow("戒指名称", storedName?.trim()?.ifBlank { null } ?: deviceName, onClick = { copy(context, "name", deviceName) })
        // The switch keeps showing its checked state but cannot be changed while the ring is
        // disconnected.
        SettingsRow("离线转写", trailing = {
            Switch(checked = offDeviceTranscriptionEnabled, onCheckedChange = onTranscriptionChange, enabled = isConnected)
        })
    }
}

/**
 * The ring's details: serial (tap to copy), last sync, auto sync with its progress, and the
 * firmware version, which opens the update when [onFirmwareClick] is given.
 */
@Composable
fun DeviceDetailItems(
    connectionState: ConnectionState,
    offDeviceTranscriptionEnabled: Boolean,
    serialNumber: String?,
    context: Context,
    lastSyncTimestamp: String?,
    onRebind: () -> Unit,
    autoSyncProgress: String?,
    autoSyncEnabled: Boolean,
    onAutoSyncChange: ((Boolean) -> Unit)?,
    onFirmwareClick: (() -> Unit)?,
    onConnect: () -> Unit,
    firmwareVersion: String?,
    updateAvailable: Boolean,
    isConnected: Boolean,
) {
    Column {
        // A null serial shows as empty text, and tapping it copies an empty string.
        SettingsRow("序列号", serialNumber, onClick = { copy(context, "sn", serialNumber) })
        // A missing timestamp shows as "-".
        SettingsRow("上次同步", lastSyncTimestamp ?: "-")
        SettingsRow("自动同步", trailing = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The progress text appears before the switch only when progress is non-null.
                autoSyncProgress?.let { Text(it, color = colorResource(R.color.text_secondary), fontSize = 12.sp) }
                // The switch needs both a non-null onAutoSyncChange and a connection to respond to
                // taps.
                Switch(checked = autoSyncEnabled, onCheckedChange = onAutoSyncChange, enabled = isConnected)
            }
        })
        // When updateAvailable is set, the version gets an extra suffix. A null onFirmwareClick
        // leaves the row not clickable.
        SettingsRow(
            "固件版本",
            if (updateAvailable) "$firmwareVersion · 有新版本" else firmwareVersion,
            onClick = onFirmwareClick,
        )
        // A connected ring offers rebinding, and any other state offers connecting.
        if (connectionState == ConnectionState.Connected) {
            SettingsRow("重新绑定", onClick = onRebind)
        } else {
            SettingsRow("连接戒指", onClick = onConnect)
        }
    }
}

/** Unbinding the ring, and checking it again. */
@Composable
fun DeviceMaintenanceItems(
    offDeviceTranscriptionEnabled: Boolean,
    connectionState: ConnectionState,
    onCheck: () -> Unit,
    onUnbind: () -> Unit,
    context: Context,
) {
    Column {
        // The status text is derived from connectionState, and the row stays tappable in both
        // states.
        SettingsRow("检查戒指", if (connectionState == ConnectionState.Connected) "已连接" else "未连接", onClick = onCheck)
        SettingsRow("解绑戒指", onClick = onUnbind)
    }
}

/** The toolbar's menu: opens the phone's Bluetooth settings. */
@Composable
fun DeviceMenuButton(context: Context) {
    // The menu's open flag is remembered only for this composition and is not saved across
    // recreation.
    val expanded = remember { mutableStateOf(false) }
    IconButton(onClick = { expanded.value = true }) {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "More")
    }
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        DropdownMenuItem(text = { Text("蓝牙设置") }, onClick = {
            expanded.value = false
            runCatching { context.startActivity(android.content.Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS)) }
        })
    }
}

/**
 * The device picker (open while [visible] is set): each ring, tap to pick it, with actions to
 * show or forget it; below, the dialogs of the ring's binding to another account.
 */
@Composable
fun RingDevicePickerSheet(
    devices: List<RingDeviceEntry>,
    onPick: (String) -> Unit,
    onShow: (String) -> Unit,
    onForget: (String) -> Unit,
    onAddRing: () -> Unit,
    boundSheetVisible: Boolean,
    boundOwnerName: String?,
    onDismissBoundSheet: () -> Unit,
    onRequestRebind: () -> Unit,
    rebindConfirmationVisible: Boolean,
    onDismissRebind: () -> Unit,
    onConfirmRebind: () -> Unit,
    visible: MutableState<Boolean>,
) {
    // The picker shows only while visible is true, and every action inside it sets visible to
    // false before calling its callback.
    if (visible.value) {
        AlertDialog(
            onDismissRequest = { visible.value = false },
            confirmButton = { TextButton(onClick = { visible.value = false; onAddRing() }) { Text("添加戒指") } },
            dismissButton = { TextButton(onClick = { visible.value = false }) { Text("关闭") } },
            text = {
                Column {
                    // Rows are drawn in the given order; buildDeviceState already puts connected
                    // rings first.
                    devices.forEach { device ->
                        val id = device.target.id
                        // Tapping the row picks the ring, while the two buttons inside handle
                        // their own taps.
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable { visible.value = false; onPick(id) }.padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                // The check mark marks the entry whose isCurrent is set.
                                Text(device.name + if (device.isCurrent) " ✓" else "")
                                // An error message replaces the status text. A connected ring with
                                // battery 80 shows the connected label followed by "80%", and with
                                // a null battery the label is followed by an empty suffix.
                                Text(device.error ?: if (device.isConnected) "已连接 ${device.battery?.let { "$it%" } ?: ""}" else "未连接", fontSize = 12.sp)
                            }
                            TextButton(onClick = { visible.value = false; onShow(id) }) { Text("查看") }
                            TextButton(onClick = { visible.value = false; onForget(id) }) { Text("移除") }
                        }
                    }
                }
            },
        )
    }
    // The two dialogs below are independent of visible and of each other, each driven by a caller
    // flag. This dialog's confirm calls onRequestRebind without closing it, so the caller must
    // clear boundSheetVisible. A null owner name falls back to a generic text.
    if (boundSheetVisible) {
        AlertDialog(
            onDismissRequest = onDismissBoundSheet,
            confirmButton = { TextButton(onClick = onRequestRebind) { Text("绑定到当前账号") } },
            dismissButton = { TextButton(onClick = onDismissBoundSheet) { Text("取消") } },
            text = { Text("该戒指已绑定到${boundOwnerName ?: "其他账号"}") },
        )
    }
    // The confirm button only calls onConfirmRebind; the dialog stays until the caller clears
    // rebindConfirmationVisible.
    if (rebindConfirmationVisible) {
        AlertDialog(
            onDismissRequest = onDismissRebind,
            confirmButton = { TextButton(onClick = onConfirmRebind) { Text("确认") } },
            dismissButton = { TextButton(onClick = onDismissRebind) { Text("取消") } },
            text = { Text("确认将戒指绑定到当前账号？") },
        )
    }
}
