package unnamed

import com.prirelia.ring.sdk.ScanDevice

/**
 * Binds one device to the callback so the row click needs no argument.
 */
class DeviceSelectionAction(
    private val callback: SingleParamCallback<ScanDevice, UnitValue>,
    private val device: ScanDevice
) : ThunkCallback<Any?> {
    override fun invoke(): Any? {
        callback.invoke(device)
        return UnitValue.UNIT
    }
}
