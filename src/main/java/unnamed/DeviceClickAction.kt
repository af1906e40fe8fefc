/*
 * Click callback that passes one device's raw address to the selection handler.
 */
package unnamed

class DeviceClickAction(
    private val device: CardConnectDevice,
    private val onSelect: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(device.rawMac)
    }
}
