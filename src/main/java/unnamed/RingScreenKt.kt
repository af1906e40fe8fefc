/*
 * Builds a ring connection screen in Jetpack Compose. renderRingScreen shows connection status,
 * device details, cached scan entries and known ring clients, followed by a column of action
 * buttons. renderDeviceList, renderActionButton and renderScanPanel are the building blocks it
 * reuses. Data comes in as parameters and as flows and state read from RingConnectViewModel. User
 * actions go out through the caller's callbacks or through coroutines that the screen launches on
 * its remembered scope to call the view model. The only state held here is whether the scan sheet
 * is shown; the caller owns the rename dialog's visibility, input text and busy flag.
 */
@file:JvmName("RingScreenKt")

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirelia.ring.sdk.BatteryStatus
import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.launch
import com.lorleto.prirelia.common.R

/**
 * Renders known ring clients as one rounded card with one clickable row per client. Each row shows
 * a display name, the id, a coloured status dot with a status label, and a check mark when its id
 * equals selectedDeviceId. Clicks only report the client to onDeviceClick; this function changes
 * no selection itself.
 */
@Composable
fun renderDeviceList(
    devices: List<RingClientHolder>,
    selectedDeviceId: String?,
    onDeviceClick: (RingClientHolder) -> Unit
) {
    // clip comes before background, so the fill takes the rounded card shape instead of a plain
    // rectangle.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppShapes.card)
            .background(colorResource(R.color.dialog_background))
    ) {
        // collectAsState is called inside the loop, so each row subscribes to its own client's
        // name and connection flows. A change in one client then recomposes with that client's
        // latest values. For example, customName "  " with deviceName " R1 " shows "R1".
        devices.forEachIndexed { index, device ->
            val customName by device.customNameStateFlow.collectAsState()
            // Only the ordinal of connectionState is used below, so the mappings depend on the
            // declaration order of its enum constants.
            val connectionState by device.connectionStates.collectAsState()
            // custom name first, then the device name, then the id; blank names are skipped
            val displayName = customName?.trim()?.takeIf { !it.isBlank() }
                ?: device.deviceName.trim().takeIf { !it.isBlank() }
                ?: device.deviceId
            // Ordinal 3, labelled as connected below, gets blue and ordinal 5, the failure label,
            // gets red. Every other state shares the placeholder colour.
            val statusColor = when (connectionState.ordinal) {
                3 -> colorResource(R.color.appmed_True_Blue)
                5 -> colorResource(R.color.appmed_Red)
                else -> colorResource(R.color.appmed_placeholder)
            }
            // clickable comes before padding, so the whole row, including its padding, reacts to
            // taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onDeviceClick(device) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text column take all width the check icon leaves free, which
                // pins the icon to the row's right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = displayName,
                        color = colorResource(R.color.appmed_content),
                        fontSize = 15.sp
                    )
                    Text(
                        text = device.deviceId,
                        color = colorResource(R.color.appmed_placeholder),
                        fontSize = 12.sp
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(statusColor)
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        // Maps ordinals 0 through 5 to status labels. Any ordinal above 5 reaches
                        // the else branch and throws during composition.
                        val connectionText = when (connectionState.ordinal) {
                            0 -> "未连接"
                            1 -> "搜索中"
                            2 -> "连接中"
                            3 -> "已连接"
                            4 -> "已断开"
                            5 -> "连接失败"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        Text(
                            text = "连接状态: " + connectionText,
                            color = statusColor,
                            fontSize = 12.sp
                        )
                    }
                }
                // The check mark is shown only on an exact id match. When the screen passes its
                // fallback id, the first client is marked.
                if (device.deviceId == selectedDeviceId) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = "已选中",
                        tint = colorResource(R.color.appmed_True_Blue)
                    )
                }
            }
            // A divider is drawn only between rows, never after the last one. With three clients,
            // dividers follow rows 0 and 1.
            if (index < devices.lastIndex) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(R.color.appmed_grey_03))
                )
            }
        }
    }
}

/**
 * Draws a full-width rounded button with centred text. enabled only gates clicks; the colours do
 * not change with it. Callers that want a dimmed look must pass containerColor and contentColor
 * themselves, as renderRingScreen does.
 */
@Composable
fun renderActionButton(
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    containerColor: Color = colorResource(R.color.dialog_background),
    contentColor: Color = colorResource(R.color.appmed_content)
) {
    // Modifier order matters here: clip shapes both the background and the click ripple, and
    // padding sits inside the clickable area so the whole button responds.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppShapes.card)
            .background(containerColor)
            .clickable(enabled = enabled) { onClick() }
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = contentColor,
            fontSize = 16.sp
        )
    }
}

/**
 * Lays out the full ring screen and wires each control either to a caller callback or to a view
 * model call on a composition-scoped coroutine. Rows about the device, such as name, MAC, RSSI and
 * vendor, appear only when isConnected is true. Battery, version, name and serial rows always
 * show, with "-" for null values.
 */
@Composable
fun renderRingScreen(
    viewModel: RingConnectViewModel,
    isConnected: Boolean,
    connectionText: String,
    status: BatteryStatus?,
    firmwareVersion: String?,
    hardwareVersion: String?,
    bluetoothName: String?,
    showRenameDialog: Boolean,
    renameInput: String,
    isRenaming: Boolean,
    deviceName: String?,
    macAddress: String?,
    rssi: Int?,
    vendorId: String?,
    serialNumber: String?,
    devices: List<RingClientHolder>,
    selectedDeviceId: String?,
    onConnectClick: () -> Unit,
    onReconnectClick: () -> Unit,
    onDeviceClick: (RingClientHolder) -> Unit,
    onRequestScan: (() -> Unit) -> Unit,
    onRenameClick: (String?) -> Unit,
    onRenameInputChange: (String) -> Unit,
    onDismissRenameDialog: () -> Unit,
    onConfirmRename: suspend () -> Unit,
    onClearBluetoothName: suspend () -> Unit,
    onClearFileCache: suspend () -> Unit,
    onStartRecording: () -> Unit,
    onFileManagement: () -> Unit,
    onGestureCommand: () -> Unit,
    onOtaCenter: () -> Unit,
    onBack: () -> Unit
) {
    // isScanning is kept as the holder, not its value; its value is read only when the scan panel
    // is built at the bottom.
    val isScanning = viewModel.isScanning
    val scanResults = viewModel.scanResults
    // initial = emptyList() lets the first frame render a count of 0 before the flow emits.
    val scanDevices by viewModel.scanDevices.collectAsState(initial = emptyList())
    // When the caller gives no selection, the first client counts as selected. With an empty list
    // the result is null and no row shows a check.
    val selectedId = selectedDeviceId ?: devices.firstOrNull()?.deviceId
    // Coroutines launched on this scope are cancelled when the screen leaves composition, so
    // pending rename, scan or connect calls started here do not outlive it.
    val scope = rememberCoroutineScope()
    // The only UI state owned here. It is set by the scan callback and cleared by each of the scan
    // panel's three exits.
    var showScanSheet by remember { mutableStateOf(false) }
    // Confirm launches the suspending onConfirmRename, and the field and both buttons are disabled
    // while isRenaming is true. Only the caller can clear that flag or hide the dialog.
    // onDismissRequest is not gated by isRenaming.
    if (showRenameDialog) {
        AlertDialog(
            onDismissRequest = onDismissRenameDialog,
            confirmButton = {
                TextButton(
                    onClick = { scope.launch { onConfirmRename() } },
                    enabled = !isRenaming
                ) {
                    Text(text = "确定")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = onDismissRenameDialog,
                    enabled = !isRenaming
                ) {
                    Text(text = "取消")
                }
            },
            title = {
                Text(text = "设置蓝牙名称")
            },
            text = {
                OutlinedTextField(
                    value = renameInput,
                    onValueChange = onRenameInputChange,
                    enabled = !isRenaming,
                    singleLine = true
                )
            }
        )
    }
    // statusBarsPadding keeps the title bar below the system status bar while the grey background
    // still fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.appmed_grey_03))
            .statusBarsPadding()
    ) {
        TitleBar("戒指蓝牙连接", onBack)
        // weight(1f) comes before verticalScroll, so the column fills the space under the title
        // bar and scrolls inside it rather than growing without bound.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(
                            if (isConnected) colorResource(R.color.appmed_True_Blue) else colorResource(R.color.ring_status_idle)
                        )
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = "连接状态: " + connectionText,
                    color = colorResource(R.color.appmed_content),
                    fontSize = 15.sp
                )
            }
            // These four rows only show while connected. A blank deviceName shows a placeholder
            // mark, which keeps an empty name distinct from a missing one ("-").
            if (isConnected) {
                Text(
                    text = "设备名称: " + (deviceName?.let { if (it.isBlank()) "(空)" else it } ?: "-"),
                    color = colorResource(R.color.appmed_content),
                    fontSize = 14.sp
                )
                Text(
                    text = "设备MAC: " + (macAddress ?: "-"),
                    color = colorResource(R.color.appmed_content),
                    fontSize = 14.sp
                )
                Text(
                    text = "RSSI: " + (rssi?.toString() ?: "-"),
                    color = colorResource(R.color.appmed_content),
                    fontSize = 14.sp
                )
                Text(
                    text = "厂商ID: " + (vendorId ?: "-"),
                    color = colorResource(R.color.appmed_content),
                    fontSize = 14.sp
                )
            }
            // A null status or percent shows "-". If percent is a floating value, toInt drops the
            // fraction, so 87.9 shows as 87%.
            val percent = status?.percent
            val batteryText = if (percent != null) {
                "${percent.toInt()}%"
            } else {
                "-"
            }
            // The charging state's enum constant name is shown as is, without mapping to a label.
            val chargingText = status?.chargingState?.name ?: "-"
            Text(
                text = "电量: ${batteryText}, 状态: ${chargingText}",
                color = colorResource(R.color.appmed_content),
                fontSize = 14.sp
            )
            Text(
                text = "固件版本: ${firmwareVersion ?: "-"}",
                color = colorResource(R.color.appmed_content),
                fontSize = 14.sp
            )
            Text(
                text = "硬件版本: ${hardwareVersion ?: "-"}",
                color = colorResource(R.color.appmed_content),
                fontSize = 14.sp
            )
            Text(
                text = "蓝牙名称: ${bluetoothName?.let { if (it.isBlank()) "(空)" else it } ?: "-"}",
                color = colorResource(R.color.appmed_content),
                fontSize = 14.sp
            )
            Text(
                text = "厂商名称: -",
                color = colorResource(R.color.appmed_content),
                fontSize = 14.sp
            )
            Text(
                text = "型号: -",
                color = colorResource(R.color.appmed_content),
                fontSize = 14.sp
            )
            Text(
                text = "序列号: ${serialNumber ?: "-"}",
                color = colorResource(R.color.appmed_content),
                fontSize = 14.sp
            )
            // Lists the view model's scanDevices flow, one toString() line per entry, which is
            // separate from the scanResults list shown in the scan panel.
            val cachedCount = scanDevices.size
            val cachedText = if (scanDevices.isEmpty()) {
                "-"
            } else {
                scanDevices.joinToString("\n") { device -> device.toString() }
            }
            Text(
                text = "已缓存设备（${cachedCount}）:\n" + cachedText,
                color = colorResource(R.color.appmed_content),
                fontSize = 14.sp
            )
            // The client card is omitted entirely when there are no clients, so no empty rounded
            // box is drawn.
            if (devices.isNotEmpty()) {
                renderDeviceList(
                    devices = devices,
                    selectedDeviceId = selectedId,
                    onDeviceClick = onDeviceClick
                )
            }
            // The scan button does not start scanning itself. It hands onRequestScan a block that
            // opens the sheet and starts the scan, and the caller decides whether and when to run
            // that block.
            renderActionButton(
                text = "扫描戒指",
                onClick = {
                    onRequestScan {
                        // The sheet is opened before the scan coroutine is launched, so it is
                        // already visible when results begin arriving.
                        showScanSheet = true
                        scope.launch { viewModel.startScan() }
                    }
                }
            )
            renderActionButton(
                text = "连接戒指",
                onClick = onConnectClick
            )
            renderActionButton(
                text = "蓝牙重连",
                onClick = onReconnectClick
            )
            // Refresh, rename and clear-name need a connection. Rename and clear-name also need
            // isRenaming false, so they cannot overlap a running rename. Each one's colours use
            // the same condition as its enabled flag.
            renderActionButton(
                text = "刷新设备信息",
                enabled = isConnected,
                onClick = {
                    scope.launch { viewModel.refreshDeviceInfo() }
                },
                containerColor = if (isConnected) colorResource(R.color.dialog_background) else colorResource(R.color.ring_button_disabled),
                contentColor = if (isConnected) colorResource(R.color.appmed_content) else colorResource(R.color.appmed_placeholder)
            )
            // The button only passes the current bluetoothName to onRenameClick; opening the
            // dialog and seeding its input are left to the caller.
            renderActionButton(
                text = if (isRenaming) "设置蓝牙名称中..." else "设置蓝牙名称",
                enabled = isConnected && !isRenaming,
                onClick = { onRenameClick(bluetoothName) },
                containerColor = if (isConnected && !isRenaming) colorResource(R.color.dialog_background) else colorResource(R.color.ring_button_disabled),
                contentColor = if (isConnected && !isRenaming) colorResource(R.color.appmed_content) else colorResource(R.color.appmed_placeholder)
            )
            renderActionButton(
                text = if (isRenaming) "清除蓝牙名称中..." else "清除蓝牙名称",
                enabled = isConnected && !isRenaming,
                onClick = {
                    scope.launch { onClearBluetoothName() }
                },
                containerColor = if (isConnected && !isRenaming) colorResource(R.color.dialog_background) else colorResource(R.color.ring_button_disabled),
                contentColor = if (isConnected && !isRenaming) colorResource(R.color.appmed_content) else colorResource(R.color.appmed_placeholder)
            )
            renderActionButton(
                text = "清空缓存设备",
                onClick = {
                    scope.launch { viewModel.clearCachedDevices() }
                }
            )
            renderActionButton(
                text = "清空文件已下载缓存",
                onClick = {
                    scope.launch { onClearFileCache() }
                }
            )
            // Unbind, like scanning, connecting, reconnecting and both cache clears, stays enabled
            // whether or not a ring is connected.
            renderActionButton(
                text = "解除绑定",
                onClick = {
                    scope.launch { viewModel.unbind() }
                },
                containerColor = colorResource(R.color.appmed_Red),
                contentColor = colorResource(R.color.text_on_primary)
            )
            // These four feature buttons need a connection, yet keep the action colour as
            // background when disabled; only the text dims.
            renderActionButton(
                text = "开始戒指录音",
                enabled = isConnected,
                onClick = onStartRecording,
                containerColor = colorResource(R.color.ring_action_button),
                contentColor = if (isConnected) colorResource(R.color.text_on_primary) else colorResource(R.color.appmed_placeholder)
            )
            renderActionButton(
                text = "文件管理",
                enabled = isConnected,
                onClick = onFileManagement,
                containerColor = colorResource(R.color.ring_action_button),
                contentColor = if (isConnected) colorResource(R.color.text_on_primary) else colorResource(R.color.appmed_placeholder)
            )
            renderActionButton(
                text = "手势指令",
                enabled = isConnected,
                onClick = onGestureCommand,
                containerColor = colorResource(R.color.ring_action_button),
                contentColor = if (isConnected) colorResource(R.color.text_on_primary) else colorResource(R.color.appmed_placeholder)
            )
            renderActionButton(
                text = "OTA升级中心",
                enabled = isConnected,
                onClick = onOtaCenter,
                containerColor = colorResource(R.color.ring_action_button),
                contentColor = if (isConnected) colorResource(R.color.text_on_primary) else colorResource(R.color.appmed_placeholder)
            )
            // The trailing 100dp spacer lets the last button scroll clear of the bottom edge.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
    // The scan panel is composed after the main column and is driven by showScanSheet. Every exit
    // hides it first. Picking a device starts connect without calling stopScan here, while stop
    // and dismiss both call stopScan.
    renderScanPanel(
        isVisible = showScanSheet,
        isScanning = isScanning.value,
        devices = scanResults,
        onDeviceClick = { device ->
            showScanSheet = false
            scope.launch { viewModel.connect(device) }
        },
        onStopClick = {
            showScanSheet = false
            scope.launch { viewModel.stopScan() }
        },
        onDismiss = {
            showScanSheet = false
            scope.launch { viewModel.stopScan() }
        }
    )
}

/**
 * Fills an action sheet with a stop button followed by one clickable text row per scanned device.
 * Visibility and dismissal are delegated to ActionSheetContent; the callbacks only report what was
 * chosen.
 */
@Composable
fun renderScanPanel(
    isVisible: Boolean,
    isScanning: Boolean,
    devices: List<ScanDevice>,
    onDeviceClick: (ScanDevice) -> Unit,
    onStopClick: () -> Unit,
    onDismiss: () -> Unit
) {
    ActionSheetContent(
        isVisible = isVisible,
        onDismissClick = onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The stop button can be pressed only while a scan is running. With no scan running,
            // the sheet can still be closed through onDismiss.
            renderActionButton(
                text = "停止扫描",
                enabled = isScanning,
                onClick = onStopClick
            )
            // Rows are written in list order with no keys or deduplication, so a device appearing
            // twice gets two rows, each labelled by its toString().
            for (device in devices) {
                Text(
                    text = device.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onDeviceClick(device) }
                        .padding(vertical = 12.dp)
                )
            }
        }
    }
}
