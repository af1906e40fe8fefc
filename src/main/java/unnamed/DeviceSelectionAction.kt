/*
 * Wraps one callback and one device, so a no-argument click can report that device.
 */
package unnamed

import com.prirelia.ring.sdk.ScanDevice

class DeviceSelectionAction(
    private val callback: Function1<ScanDevice, Unit>,
    private val device: ScanDevice
) : Function0<Any?> {
    override fun invoke(): Any? {
        callback.invoke(device)
        return Unit
    }
}
