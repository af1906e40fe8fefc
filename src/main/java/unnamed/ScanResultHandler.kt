package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.prirelia.ring.sdk.ScanDevice

/**
 * Callback whose meaning depends on kind: 0 stores arg as an IntSize into a MutableState target;
 * any other kind treats target as a RingDeviceManagerHolder and arg as a ScanDevice. A mismatched pairing
 * throws on the cast.
 */
class ScanResultHandler(
    val target: Any,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                (target as MutableState<IntSize?>).value = arg as IntSize
            }

            else -> {
                val manager = target as RingDeviceManagerHolder
                val device = arg as ScanDevice
                val manufacturerData = device.manufacturerData
                var ring = device.isRing
                val devices = manager.scanResults
                if (!manager.strictRingFilter) {
                    // Without strict filtering, manufacturer data of 8 or 9 bytes with 0xFF at index 1 also marks a ring
                    ring = ring || manufacturerData != null &&
                        (manufacturerData.size == 8 || manufacturerData.size == 9) &&
                        (manufacturerData[1].toInt() and 0xff) == 255
                }
                if (ring) {
                    val id = device.id
                    val rssi = device.rssi
                    val currentTimeMillis = System.currentTimeMillis()
                    // Throws if the tag is null or not a String, before anything is recorded.
                    val tag = manager.scanTag.value as String
                    // Every ring sighting is recorded, including repeats of an already listed id.
                    manager.scanRecorder.record(ScanRecord(rssi, id, tag, currentTimeMillis))
                    // Replace an already listed device with the same id, otherwise append it
                    val index = devices.indexOfFirst { it.id == device.id }
                    if (index >= 0) {
                        devices[index] = device
                    } else {
                        devices.add(device)
                    }
                    return
                }
                // A device not classed as a ring is dropped from the list by id.
                devices.removeAll { it.id == device.id }
            }
        }
    }
}
