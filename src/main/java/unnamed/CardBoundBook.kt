/*
 * Keeps a list of bound devices plus the MAC of the active one, and derives ordering and reconnect
 * candidates from them. activeDevice falls back to the first device when activeMac matches
 * nothing. deviceOrder puts that device first, and connectableMacs filters and trims this order.
 * withoutDevices and setReconnectSuspended return new copies, while DeviceMerger edits a
 * caller-owned mutable list in place. StoredBook and StoredDevice are the all-nullable snake_case
 * JSON shapes for Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CardBoundBook(
    val devices: List<BookDevice> = emptyList(),
    val activeMac: String? = null
) {
    internal object DeviceMerger {
        fun upsertDevice(
            devices: MutableList<BookDevice>,
            mac: String?,
            authSn: String?,
            name: String?,
            autoReconnectSuspended: Boolean,
            pendingName: String?,
            revision: String?
        ) {
            // Nothing is added or changed when normalizeMacAddress yields null.
            val normalized = normalizeMacAddress(mac) ?: return
            // Plain equality against the normalized value, so an entry is found only if its mac
            // was stored in that same form.
            val index = devices.indexOfFirst { it.mac == normalized }
            if (index < 0) {
                // New entry: blank or whitespace-only authSn and name become null, while
                // pendingName and revision are stored as given.
                devices.add(
                    BookDevice(
                        mac = normalized,
                        authSn = authSn.trimOrNull(),
                        name = name.trimOrNull(),
                        autoReconnectSuspended = autoReconnectSuspended,
                        pendingName = pendingName,
                        revision = revision
                    )
                )
                return
            }

            val existing = devices[index]
            // Existing values win and incoming ones only fill gaps, e.g. an existing name "Desk"
            // stays and a null name becomes "Lab" from " Lab ". The suspended flag can only be set
            // here, and pendingName and revision are kept.
            devices[index] = existing.copy(
                authSn = existing.authSn ?: authSn.trimOrNull(),
                name = existing.name ?: name.trimOrNull(),
                autoReconnectSuspended = existing.autoReconnectSuspended || autoReconnectSuspended
            )
        }

        /**
         * " A " gives "A", while "   " or null gives null.
         */
        fun String?.trimOrNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
    }

    /**
     * Null only when devices is empty.
     */
    val activeDevice: BookDevice?
        get() = findDeviceByMac(activeMac) ?: devices.firstOrNull()

    fun findDeviceByMac(mac: String?): BookDevice? {
        // A null or blank mac returns null without scanning.
        val target = mac?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return devices.firstOrNull { macAddressesEqual(it.mac, target) }
    }

    /**
     * Example: order [A, B, C, D, E] with B suspended gives [A, C, D].
     */
    fun connectableMacs(): List<String> {
        return deviceOrder()
            .filterNot { findDeviceByMac(it)?.autoReconnectSuspended == true }
            .take(3)
    }

    fun deviceOrder(): List<String> {
        // An empty device list gives an empty order.
        val current = activeDevice ?: return emptyList()
        val orderedMacs = mutableListOf(current.mac)
        // Remaining devices follow in list order, and any entry equal to the active MAC is
        // skipped, so it appears once.
        devices.asSequence()
            .filterNot { macAddressesEqual(it.mac, current.mac) }
            .forEach { orderedMacs += it.mac }
        return orderedMacs
    }

    fun withoutDevices(predicate: (BookDevice) -> Boolean): CardBoundBook {
        val retained = devices.filterNot(predicate)
        // Returns the same instance when the predicate removes nothing.
        if (retained.size == devices.size) return this
        // The active device stays active if it survives. Otherwise the first retained device takes
        // over, and activeMac becomes null if none remain.
        val nextActive = activeDevice?.let { active ->
            retained.firstOrNull { macAddressesEqual(it.mac, active.mac) }
        } ?: retained.firstOrNull()
        return copy(devices = retained, activeMac = nextActive?.mac)
    }

    fun setReconnectSuspended(mac: String, suspended: Boolean): CardBoundBook {
        val target = mac.trim()
        // Every device matching the trimmed MAC is updated, and no match yields a copy with an
        // equal list.
        return copy(devices = devices.map { device ->
            if (macAddressesEqual(device.mac, target)) device.copy(autoReconnectSuspended = suspended) else device
        })
    }

    companion object {
        val gson = Gson()
    }

    /**
     * Nullable fields leave keys that are missing from the JSON as null.
     */
    data class StoredBook(
        @SerializedName("devices") val devices: List<StoredDevice>? = null,
        @SerializedName("active_mac") val activeMac: String? = null
    )

    data class StoredDevice(
        @SerializedName("mac") val mac: String? = null,
        @SerializedName("auth_sn") val authSN: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("auto_reconnect_suspended") val autoReconnectSuspended: Boolean? = null,
        @SerializedName("pending_name") val pendingName: String? = null,
        @SerializedName("revision") val revision: String? = null
    )
}
