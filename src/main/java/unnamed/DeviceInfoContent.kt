/*
 * Renders the device-info block of a settings column: an offline-recordings row, an offline switch
 * row with a note below it, copyable serial-number and hardware-revision rows, and a firmware row.
 * It holds no state of its own, and every action goes back to the caller through the passed
 * callbacks. The `dimmed` flag sets one shared alpha and sends taps on the offline and firmware
 * rows to showDeviceBusyHint instead of those callbacks.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

@Composable
internal fun ColumnScope.DeviceInfoContent(
    connectionState: ConnectionState,
    dimmed: Boolean,
    serialNumber: String,
    context: Context,
    hwRev: String?,
    recordingsSummary: String,
    offlineRecordingsEnabled: Boolean,
    onOfflineClick: () -> Unit,
    onOfflineRecordingsToggle: (Boolean) -> Unit,
    onFirmwareUpdateClick: (() -> Unit)?,
    onFirmwareClick: () -> Unit,
    firmwareUpdateEnabled: Boolean,
    appFirmwareSummary: String,
    firmwareClickable: Boolean
) {
    // Dimmed gives 0.4 and otherwise 1. It is applied to the offline navigation row, the
    // disambiguation text and the firmware row, but not to the switch row or to the serial and
    // hardware rows.
    val sectionAlpha = if (dimmed) 0.4f else 1f

    // This row appears only in the Connected state, so in any other state the switch row comes
    // first. While dimmed, a tap shows the busy hint and onOfflineClick is not called.
    if (connectionState == ConnectionState.Connected) {
        Box(modifier = Modifier.alpha(sectionAlpha)) {
            SettingNavigationItem(
                icon = R.drawable.ic_offline,
                iconAlpha = 0.68f,
                label = "Offline Recordings",
                currentValue = recordingsSummary,
                onClick = { if (dimmed) showDeviceBusyHint(context) else onOfflineClick() },
                showDivider = true,
                maxLines = 2
            )
        }
    }
    // The Box sizes itself to the row so that the overlay below can cover it exactly. The switch
    // is disabled while dimmed, so without the overlay a tap would do nothing.
    Box {
        SettingNavigationItem(
            icon = R.drawable.ic_offline,
            iconAlpha = 0.68f,
            label = stringResource(R.string.offline_recordings_title),
            emphasized = false,
            trailing = {
                Switch(
                    checked = offlineRecordingsEnabled,
                    onCheckedChange = onOfflineRecordingsToggle,
                    enabled = !dimmed
                )
            },
            stacked = true
        )
        // The overlay is declared after the row, so it lies on top of it, and matchParentSize
        // gives it the row's bounds.
        if (dimmed) {
            // Catches taps on the dimmed row
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable { showDeviceBusyHint(context) }
            )
        }
    }
    Box(modifier = Modifier.padding(start = 56.dp, end = 16.dp).alpha(sectionAlpha)) {
        Text(
            text = stringResource(R.string.offline_disambiguation),
            modifier = Modifier.padding(bottom = 12.dp),
            color = colorResource(R.color.text_secondary),
            fontSize = 12.sp
        )
    }
    SettingsDivider()
    val copySerialNumber: () -> Unit = { copyToClipboard(context, serialNumber) }
    // The "-" placeholder gets a null onClick, so the row cannot be tapped, but CopyIcon is still
    // drawn.
    SettingNavigationItem(
        icon = R.drawable.ic_serial_number,
        label = "Serial Number",
        currentValue = serialNumber,
        onClick = if (serialNumber != "-") copySerialNumber else null,
        showDivider = true,
        trailing = { CopyIcon() }
    )
    // A null hwRev shows "-" and gets no click handler. Otherwise the lambda captures the
    // smart-cast non-null hwRev for copying.
    SettingNavigationItem(
        leading = { HardwareRevisionIcon() },
        label = stringResource(R.string.hardware_revision),
        currentValue = hwRev ?: "-",
        onClick = if (hwRev == null) null else {
            { copyToClipboard(context, hwRev) }
        },
        showDivider = true,
        trailing = { CopyIcon() },
        maxLines = 2
    )
    Box(modifier = Modifier.alpha(sectionAlpha)) {
        // While dimmed, a tap shows the busy hint instead of calling onFirmwareClick.
        val firmwareClick: () -> Unit = { if (dimmed) showDeviceBusyHint(context) else onFirmwareClick() }
        // The click handler is set only when firmwareClickable is true, and UpdateBadge appears
        // only when onFirmwareUpdateClick is non-null.
        SettingNavigationItem(
            icon = R.drawable.ic_firmware_version,
            leading = if (onFirmwareUpdateClick == null) null else {
                { UpdateBadge(onClick = onFirmwareUpdateClick) }
            },
            label = "Firmware Version",
            currentValue = appFirmwareSummary,
            onClick = if (firmwareClickable) firmwareClick else null,
            enabled = firmwareUpdateEnabled
        )
    }
}
