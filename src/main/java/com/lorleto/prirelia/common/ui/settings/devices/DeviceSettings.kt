/*
 * Builds the ring device settings screen in Jetpack Compose: a toolbar whose title opens a device
 * picker, a ring animation, a status area chosen from the connection presentation and scan state,
 * and three settings sections. DeviceSettingsScreen keeps only the picker visibility flag itself.
 * It receives all other state and callbacks from its caller and forwards them to the picker sheet,
 * the status widgets and the section item composables. Display names come from
 * rememberDeviceNames, which combines each holder's custom-name and serial flows and adds a serial
 * suffix when names collide. The shared showDevicePicker state links the title tap to the picker
 * sheet registered in LocalPageRegistry.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.prirelia.ring.sdk.BatteryChargingState
import com.prirelia.ring.sdk.BatteryStatus
import com.prirelia.ring.sdk.ConnectionState
import kotlinx.coroutines.flow.combine
import unnamed.BatteryIndicator
import unnamed.DeviceTarget
import unnamed.DeviceNameEntry
import unnamed.DeviceObserver
import unnamed.DeviceType
import unnamed.LocalPageRegistry
import unnamed.ConnectionPresentation
import unnamed.RingAnimation
import unnamed.RingClientHolder
import unnamed.SettingsSection
import unnamed.StatusMessage
import unnamed.ToolbarSlot
import unnamed.WarningBanner
import unnamed.ScanStateValue
import unnamed.ToastHelper

/**
 * Pill-shaped outlined button used for retry and for the main device actions. The caller's
 * modifier is applied first, so callers can add layout constraints. The 100 dp minimum width stops
 * short labels from shrinking the pill, and the single text line keeps long labels from growing
 * past the fixed 36 dp height.
 */
@Composable
private fun DeviceActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .height(36.dp)
                .widthIn(min = 100.dp)
                .clip(CircleShape)
                .border(1.dp, colorResource(R.color.ring_status_idle), CircleShape)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = colorResource(R.color.ring_action_button),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }
}

/**
 * Error state for a failed or dropped connection: a retry button above a centred message. Only the
 * button runs the click handler; the message text is not clickable.
 */
@Composable
private fun DeviceErrorMessage(
    message: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DeviceActionButton(text = stringResource(R.string.ring_device_retry), onClick = onClick)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 32.dp),
            color = colorResource(R.color.text_secondary),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Centres the battery ring. The charging flag is true only when the status reports CHARGING, so a
 * null status or any other charging state shows as not charging. A null percentage is passed
 * through unchanged.
 */
@Composable
private fun BatteryChargingIcon(
    batteryPercentage: Int?,
    batteryStatus: BatteryStatus?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BatteryIndicator.BatteryRing(
            batteryPercentage,
            batteryStatus?.chargingState == BatteryChargingState.CHARGING,
            Modifier,
            currentComposer,
            0,
        )
    }
}

/**
 * Row with a labelled pill for the main action and a fixed 56 by 36 dp round button showing the
 * more icon. The 58 dp row height leaves vertical room around the 36 dp buttons.
 */
@Composable
fun DeviceActionRow(
    title: String,
    onClick: () -> Unit,
    onMoreClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(58.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DeviceActionButton(text = title, onClick = onClick)
        Spacer(modifier = Modifier.width(12.dp))
        Box(
            modifier =
                Modifier
                    .height(36.dp)
                    .width(56.dp)
                    .clip(CircleShape)
                    .border(1.dp, colorResource(R.color.ring_status_idle), CircleShape)
                    .clickable(onClick = onMoreClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_more),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.ring_action_button),
            )
        }
    }
}

/**
 * Wrapper so the wipe-pending branch can show a warning banner whose tap runs the given handler.
 */
@Composable
private fun WipeActionButton(
    onClick: () -> Unit,
    message: String,
) {
    WarningBanner(onClick, message)
}

/**
 * Stateless apart from the picker flag; every other value and callback comes from the caller. The
 * title, the retry target and the device observer all use connectedMac, so a change of selection
 * moves all three together.
 */
@Composable
fun DeviceSettingsScreen(
    connectionState: ConnectionState,
    recorderState: ConnectionPresentation,
    wipeState: ScanStateValue,
    batteryPercentage: Int?,
    batteryStatus: BatteryStatus?,
    deviceName: String,
    electronVersion: String?,
    serialNumber: String?,
    lastSyncTimestamp: String?,
    offDeviceTranscriptionEnabled: Boolean,
    recordingsSelected: Boolean,
    recordingsCountText: String?,
    onRecordingsClick: ((Boolean) -> Unit)?,
    selectedSerialNumber: String?,
    deviceConnected: Boolean,
    devices: List<RingClientHolder>,
    selectedMac: String?,
//w    bluetoothIdMap: DeviceBindings,
    pendingErrorRingMacs: Map<String, String>,
    onBackClick: () -> Unit,
    onDeviceCardClick: (String) -> Unit,
    onRetryClick: (String?) -> Unit,
    onRenameClick: (String) -> Unit,
    onCopyIdClick: (String) -> Unit,
    onDisconnectClick: () -> Unit,
    onForgetClick: () -> Unit,
    onEraseClick: () -> Unit,
    onConnectDeviceClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onRecordingsOpen: () -> Unit,
    onStateClick: () -> Unit,
    onWebUsbUpdateClick: (Boolean) -> Unit,
    onDeviceInfoClick: () -> Unit,
    onSheetOpen: () -> Unit,
    onSheetDismiss: (() -> Unit)?,
    showRenameDialog: Boolean,
    renameText: String?,
    onRenameConfirm: () -> Unit,
    onRenameCancel: () -> Unit,
    showSettingsDialog: Boolean,
    onSettingsConfirm: () -> Unit,
    onDismissSettingsDialog: () -> Unit,
) {
    val context = LocalContext.current
    // Passed to the registered picker sheet; the title tap in this screen only ever sets it to
    // true.
    val showDevicePicker = remember { mutableStateOf(false) }

    val isConnected = connectionState == ConnectionState.Connected
    // Falls back to the first holder when nothing is selected, so a non-empty list always yields a
    // target. With an empty list and no selection it is null, and the title, retry and observer
    // all see null.
    val connectedMac = selectedMac ?: devices.firstOrNull()?.deviceId
    // A resolved name for the target MAC wins. If that MAC is missing from the map, or there is no
    // target, the caller's deviceName is used, or the fixed sample text when that is blank.
    val title =
        connectedMac?.let { rememberDeviceNames(devices)[it] }
            ?: if (deviceName.isBlank()) "Sample Ring" else deviceName
    // Rebuilt from the holder list on each recomposition. The device state combines it with
    // pending error messages keyed by MAC and, when present, the connected ring as a RING target.
    val deviceList = buildDeviceInfos(devices)
    val deviceState =
        buildDeviceState(
            deviceList,
//w            bluetoothIdMap,
            pendingErrorRingMacs,
            connectedMac?.let { DeviceTarget(DeviceType.RING, it) },
        )

    // Registers the picker sheet under a fixed key each time this composes, handing it the current
    // device state, dialog flags, callbacks and the shared picker flag.
    LocalPageRegistry.current.pages.put("settings_ring_device_page") {
        RingDevicePickerSheet(
            deviceState,
            onDeviceCardClick,
            onRenameClick,
            onCopyIdClick,
            onSettingsClick,
            showRenameDialog,
            renameText,
            onRenameConfirm,
            onRenameCancel,
            showSettingsDialog,
            onSettingsConfirm,
            onDismissSettingsDialog,
            showDevicePicker,
        )
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.page_background)),
    ) {
        // The equal 48 dp slots on both sides, together with SpaceBetween, keep the clickable
        // title centred in the toolbar.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToolbarSlot(modifier = Modifier.width(48.dp)) {
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }

            // Tapping the title opens the device picker
            Box(
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .clickable { showDevicePicker.value = true }
                        .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title,
                        color = colorResource(R.color.text_primary),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Icon(
                        imageVector = Icons.Filled.ExpandMore,
                        contentDescription = "Select device",
                        modifier = Modifier.size(22.dp),
                        tint = colorResource(R.color.text_secondary),
                    )
                }
            }

            ToolbarSlot(modifier = Modifier.width(48.dp)) {
                DeviceMenuButton(context)
            }
        }

        // Only this column scrolls, and its weight gives it the height left below the toolbar, so
        // the toolbar stays fixed at the top.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.height(40.dp))

            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(240.dp),
            ) {
                // The animation is drawn on the page colour, so the 240 dp box blends into the
                // screen background.
                RingAnimation(
                    animationRes = 2131951630,
                    modifier = Modifier.fillMaxSize(),
                    placeholderRes = 2131951631,
                    speed = 1f,
                    backgroundColor = colorResource(R.color.page_background),
                )
            }

            Spacer(modifier = Modifier.height(22.dp))

            // animateContentSize smooths the height change as the status area switches between
            // banner, message, battery ring and button rows.
            Column(
                modifier = Modifier.animateContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Branches on the declaration position of ConnectionPresentation. Position 0 shows
                // the wipe or battery state, 1 a connecting message, 2 and 3 the retry error, and
                // 4 and 5 an action row. Any other position throws.
                when (recorderState.ordinal) {
                    0 -> {
                        // Scan-state positions 0 and 2 give no message, which lets the battery
                        // ring show. Positions 1, 3, 4 and 5 each map to a fixed message, and any
                        // other position throws.
                        val wipeMessage =
                            when (wipeState.ordinal) {
                                0, 2 -> null
                                1 -> "\u6b63\u5728\u786e\u8ba4\u6212\u6307\u5f52\u5c5e..."
                                3 -> "\u6682\u65f6\u65e0\u6cd5\u786e\u8ba4\u6212\u6307\u5f52\u5c5e\uff0c\u5c06\u81ea\u52a8\u91cd\u8bd5"
                                4 -> "\u8be5\u6212\u6307\u672a\u7ed1\u5b9a\u5230\u5f53\u524d\u8d26\u53f7"
                                5 -> "\u6212\u6307\u5f55\u97f3\u6e05\u9664\u672a\u5b8c\u6210"
                                else -> throw NoWhenBranchMatchedException()
                            }
                        // WipePending takes priority over the plain message and gets a tappable
                        // banner that runs the connect-device handler. The empty-string fallback
                        // is used only if that constant's position maps to null.
                        if (wipeState == ScanStateValue.WipePending) {
                            WipeActionButton(onClick = onConnectDeviceClick, message = wipeMessage ?: "")
                        } else if (wipeMessage != null) {
                            StatusMessage(wipeMessage)
                        } else {
                            BatteryChargingIcon(batteryPercentage, batteryStatus)
                        }
                    }

                    1 -> StatusMessage("Connecting...")

                    2, 3 -> {
                        // Stopped selects the disconnected text; the other state sharing this
                        // branch gets the connect-failed text.
                        val message =
                            if (recorderState == ConnectionPresentation.Stopped) {
                                stringResource(R.string.ring_device_disconnected)
                            } else {
                                stringResource(R.string.ring_device_connect_failed)
                            }
                        // Retry targets connectedMac, which is null when there is no selection and
                        // no device.
                        DeviceErrorMessage(message = message, onClick = { onRetryClick(connectedMac) })
                    }

                    // The pill shows the Bluetooth-off label and runs the disconnect handler,
                    // while the more button runs the erase handler. Position 5 below uses the same
                    // layout with the permission label and the forget handler.
                    4 -> DeviceActionRow(stringResource(R.string.ring_device_bluetooth_off), onDisconnectClick, onEraseClick)

                    5 -> DeviceActionRow(stringResource(R.string.ring_device_permission), onForgetClick, onEraseClick)

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            Spacer(modifier = Modifier.height(40.dp))

            // The overview items get the raw deviceName passed in by the caller, not the resolved
            // title shown in the toolbar.
            SettingsSection(modifier = Modifier.padding(horizontal = 16.dp)) {
                DeviceOverviewItems(
                    offDeviceTranscriptionEnabled,
                    isConnected,
                    onWebUsbUpdateClick,
                    electronVersion,
                    deviceName,
                    context,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Receives connectionState, the derived isConnected and the caller's deviceConnected
            // as separate values. These come from different sources and are not forced to agree.
            SettingsSection(modifier = Modifier.padding(horizontal = 16.dp)) {
                DeviceDetailItems(
                    connectionState,
                    offDeviceTranscriptionEnabled,
                    serialNumber,
                    context,
                    lastSyncTimestamp,
                    onDeviceInfoClick,
                    recordingsCountText,
                    recordingsSelected,
                    onRecordingsClick,
                    onSheetDismiss,
                    onSheetOpen,
                    selectedSerialNumber,
                    deviceConnected,
                    isConnected,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            SettingsSection(modifier = Modifier.padding(horizontal = 16.dp)) {
                DeviceMaintenanceItems(
                    offDeviceTranscriptionEnabled,
                    connectionState,
                    onStateClick,
                    onRecordingsOpen,
                    context,
                )
            }

            // Observes the ring for connectedMac from inside the scrolling column, so it lives as
            // long as this screen. It receives null when there is no target.
            DeviceObserver(DeviceType.RING, connectedMac)

            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}

/**
 * Copies a value as plain text and shows a success toast. If the clipboard service is unavailable,
 * it returns early without copying or showing a toast. Null and the placeholder both copy an empty
 * string: "-" becomes "", while "A1B2" stays "A1B2".
 */
private fun copyToClipboard(
    context: Context,
    label: String,
    value: String?,
) {
    val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
    // "-" is the placeholder for a missing value
    val text = if (value == "-") null else value
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    // The toast also appears when the copied text was empty.
    ToastHelper.showToastResource(context, R.string.copy_success)
}

/**
 * Name priority is the trimmed custom name, then the trimmed holder name, then deviceId, with
 * blank values falling through. For example, custom "  " with name " Ring " gives "Ring". If both
 * are blank the result is the untrimmed deviceId.
 */
private fun resolveDeviceName(
    device: RingClientHolder,
    customName: String?,
): String = customName?.trim()?.ifBlank { null } ?: device.deviceName.trim().ifBlank { null } ?: device.deviceId

/**
 * Formats firmware text for display. Null or blank gives "--", a value that already starts with v
 * or V is kept as trimmed, and anything else gets "V " in front. For example, " 1.2.3 " becomes "V
 * 1.2.3" and "v1.2" stays "v1.2".
 */
fun formatFirmwareVersion(version: String?): String {
    val trimmed = version?.trim().orEmpty()
    return when {
        trimmed.isBlank() -> "--"
        trimmed.startsWith("v", ignoreCase = true) -> trimmed
        else -> "V $trimmed"
    }
}

/**
 * Maps each holder's deviceId to a display name that updates whenever a holder's custom-name or
 * serial flow emits.
 */
@Composable
fun rememberDeviceNames(devices: List<RingClientHolder>): Map<String, String> {
    val namesFlow =
        remember(devices) {
            combine(
                devices.map { device ->
                    combine(device.customNameStateFlow, device.serialNumber) { alias, serial ->
                        DeviceNameEntry(device.deviceId, resolveDeviceName(device, alias), serial)
                    }
                },
            ) { it.toList() }
        }
    // The initial value is read from the flows' current values, so names are ready on the first
    // frame before the combined flow emits. With an empty holder list it is an empty list, so the
    // map is empty.
    val entries by namesFlow.collectAsState(
        initial =
            devices.map { device ->
                DeviceNameEntry(device.deviceId, resolveDeviceName(device, device.customNameStateFlow.value), device.serialNumber.value)
            },
    )
    // Recomputed only when the entries change. Two holders resolved to "Ring" with serials
    // "AB123456" and "CD987654" become "Ring (3456)" and "Ring (7654)". A duplicate with a null or
    // blank serial keeps the bare name, and a later entry with the same MAC replaces an earlier
    // one.
    return remember(entries) {
        // Counts are taken on the resolved names before any suffix is added, so two suffixed names
        // still count as a collision.
        val nameCounts = entries.groupingBy { it.name }.eachCount()
        // Devices sharing a name get the last four serial characters appended
        entries.associateBy(
            keySelector = { it.mac },
            valueTransform = { entry ->
                val suffix = entry.serialNumber?.trim()?.takeLast(4)
                if ((nameCounts[entry.name] ?: 0) > 1 && !suffix.isNullOrBlank()) {
                    "${entry.name} ($suffix)"
                } else {
                    entry.name
                }
            },
        )
    }
}
