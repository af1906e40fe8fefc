/*
 * Draws the row for devices[index], using a modifier built from the scope and a click action that
 * reports that row's device to onClick.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prirelia.ring.sdk.ScanDevice
import androidx.compose.ui.Modifier

class DeviceListItemContent(
    private val devices: List<ScanDevice>,
    private val onClick: Function1<ScanDevice, Unit>
) : ItemSlotContent {
    @Composable
    override fun invoke(scope: Modifier, index: Int) {
        val device = devices[index]
        val modifier = Modifier.itemModifier(scope, Modifier, null, 7)
        // Keyed on onClick and device, so recomposition keeps the same action object until either
        // of them changes.
        val onDeviceClick = remember(onClick, device) { DeviceSelectionAction(onClick, device) }
        DeviceListItem(modifier, device, onDeviceClick)
    }
}
