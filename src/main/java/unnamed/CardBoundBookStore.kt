/*
 * Rebuilds one card's book of bound devices from DataStore preferences, using keys built from the
 * trimmed authSn. readBook merges devices parsed from a JSON entry with MACs from a string-set
 * entry, passing both through CardBoundBook.DeviceMerger.upsertDevice, and then picks the active
 * MAC. load reads a single preferences snapshot and hands it to readBook.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.util.ArrayList
import kotlinx.coroutines.flow.first

class CardBoundBookStore(
    val dataStore: DataStore<Preferences>,
    val cardStore: () -> String?,
) {
    companion object {
        /**
         * Both keys trim authSn, so " 1234" and "1234" resolve to the same entries,
         * CARD_BOUND_DEVICES_1234 and CARD_CONNECTED_MACS_1234.
         */
        @JvmStatic
        fun boundDevicesKey(authSn: String) =
            stringPreferencesKey("CARD_BOUND_DEVICES_${authSn.trim()}")

        @JvmStatic
        fun connectedMacsKey(authSn: String) =
            stringSetPreferencesKey("CARD_CONNECTED_MACS_${authSn.trim()}")

        @JvmStatic
        fun readBook(prefs: Preferences, authSn: String): CardBoundBook {
            val boundDevicesState = prefs[boundDevicesKey(authSn)]
            val connectedMacsState = prefs[connectedMacsKey(authSn)]
            // A missing, blank or unparsable JSON value gives null instead of throwing, so the
            // book is then built from the connected MACs alone.
            val storedBook = boundDevicesState
                ?.takeIf { !it.isBlank() }
                ?.let { raw ->
                    runCatching {
                        CardBoundBook.gson.fromJson(raw, CardBoundBook.StoredBook::class.java)
                    }.getOrNull()
                }
            val bookDevices = ArrayList<BookDevice>()
            // Null device entries are skipped, a missing revision becomes an empty string, and a
            // null autoReconnectSuspended counts as false. After the stored devices, each
            // connected MAC is merged with no name, authSn or revision, so upsertDevice decides
            // how it combines with a stored device that has the same MAC.
            storedBook?.devices.orEmpty().forEach { storedDevice ->
                if (storedDevice == null) return@forEach
                CardBoundBook.DeviceMerger.upsertDevice(
                    devices = bookDevices,
                    mac = storedDevice.mac,
                    authSn = storedDevice.authSN,
                    name = storedDevice.name,
                    autoReconnectSuspended = storedDevice.autoReconnectSuspended == true,
                    pendingName = storedDevice.pendingName,
                    revision = storedDevice.revision.orEmpty(),
                )
            }
            (connectedMacsState ?: emptySet<String>()).forEach { mac ->
                CardBoundBook.DeviceMerger.upsertDevice(
                    devices = bookDevices,
                    mac = mac,
                    authSn = null,
                    name = null,
                    autoReconnectSuspended = false,
                    pendingName = null,
                    revision = "",
                )
            }
            val requestedActiveMac = normalizeMacAddress(storedBook?.activeMac)
            // Keep the stored active device only if it is still in the book, else fall back to the first one
            val activeMac = when {
                requestedActiveMac != null && bookDevices.any { it.mac == requestedActiveMac } -> requestedActiveMac
                else -> bookDevices.firstOrNull()?.mac
            }
            // When both sources are empty, devices is empty and activeMac is null.
            return CardBoundBook(
                devices = bookDevices,
                activeMac = activeMac,
            )
        }
    }

    /**
     * Only the first emitted snapshot is used, so later preference changes do not show up in the
     * returned book.
     */
    suspend fun load(authSn: String): CardBoundBook {
        val prefs = dataStore.data.first()
        return readBook(prefs, authSn)
    }
}
