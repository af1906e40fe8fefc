/*
 * Maps a position in items to that device, passes it to keyProvider, and returns the same fixed
 * string for every position.
 */
package unnamed

import com.prirelia.ring.sdk.ScanDevice

class DeviceItemClickHandler(
    private val keyProvider: ScanDeviceKeyProvider,
    private val items: List<ScanDevice>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // Any Number is accepted, so 3.0 becomes index 3; a position outside items throws from the
        // list lookup.
        val intValue = (index as Number).toInt()
        val item = items[intValue]
        keyProvider.invoke(item)
        return "ring_scan_device"
    }
}
