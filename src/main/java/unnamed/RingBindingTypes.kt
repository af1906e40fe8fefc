package unnamed

import java.util.Locale

/*
 * The server's ring binding records and results as RingRepository and the ring intro screen use
 * them, written from their calls (they stood nowhere), and the names they give classes that stand
 * under another name.
 */

/** A session for calls made for a user (the resolver the service's calls are tagged with). */
typealias CachedTokenResolver2 = CachedTokenResolver

/** A failure on the network's side, logged as a warning. */
typealias RecoverableException = NetworkException

/** A device's binding as the server answers it: the device record. */
typealias CardDevice = Device

/** A device's binding status as the server answers it: the device record. */
typealias DeviceBindingStatus = Device

/** A device as the server lists and binds it: its type, serial, whether it is bound, and to whom. */
data class Device(
    val deviceType: String? = null,
    val sn: String? = null,
    val bound: Boolean? = null,
    val owner: DeviceBindingOwner? = null,
)

/** The server's list of the user's devices. */
data class DeviceBindingListResponse(val devices: List<Device>? = null)

/** A binding status request's outcome: the status, or why there is none. */
sealed class SyncResult3 {
    data class Success(val status: DeviceBindingStatus) : SyncResult3()
    data class Failure(val code: BleErrorCode) : SyncResult3()
}

private val ColonSerialRegex = Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}")
private val SerialRegex = Regex("[0-9A-Z_-]+")

/**
 * A device's serial as bindings compare it: trimmed and upper-cased, a colon-separated MAC address
 * without its colons ("aa:bb:cc:dd:ee:ff" is "AABBCCDDEEFF"); null when blank or holding other
 * characters than letters, digits, '-' and '_'.
 */
fun normalizeDeviceBindingSn(sn: String?): String? {
    val value = sn?.trim()?.uppercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return null
    val compact = if (ColonSerialRegex.matches(value)) value.replace(":", "") else value
    return compact.takeIf { SerialRegex.matches(it) }
}
