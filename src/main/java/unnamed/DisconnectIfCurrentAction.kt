/*
 * Acts on the device named by deviceRef's value: force calls manualDisconnect with the passed
 * device, and otherwise the name goes to removeDevice.
 */
package unnamed

class DisconnectIfCurrentAction(val force: Boolean, val ringManager: RingDeviceManagerHolder, val deviceRef: DeviceEntry<RingDevice>) {
    suspend operator fun invoke(device: RingDevice) {
        val name = deviceRef.value
        if (force) ringManager.manualDisconnect(name, device, false) else ringManager.removeDevice(name)
    }
}
