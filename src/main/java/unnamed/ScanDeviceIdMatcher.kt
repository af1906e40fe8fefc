/*
 * A predicate that matches scanned devices whose id equals the stored device's id.
 */
package unnamed

import com.prirelia.ring.sdk.ScanDevice

class ScanDeviceIdMatcher(val device: ScanDevice) : (ScanDevice) -> Boolean {
    override fun invoke(scanDevice: ScanDevice): Boolean {
        return scanDevice.id == device.id
    }
}
