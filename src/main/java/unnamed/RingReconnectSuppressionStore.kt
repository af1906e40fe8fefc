/*
 * Stores, per trimmed device key, the set of device ids whose automatic ring reconnect is
 * suppressed, as one string-set preference; ids pass through SuppressionKeys.normalize before they
 * are stored or removed.
 */
package unnamed

import kotlinx.coroutines.flow.first

class RingReconnectSuppressionStore(private val dataStore: DataStoreHandle<PreferencesHolder>) {
    private fun buildSuppressionKey(deviceKey: String): PreferencesHolder.Key2<Set<String>>? {
        // A blank or whitespace-only key yields null, which turns every public method into a no-op
        // or an empty result; " ring1 " maps to RING_AUTO_RECONNECT_SUPPRESSED_ring1.
        val trimmed = deviceKey.trim().takeIf { it.length > 0 } ?: return null
        return PreferencesHolder.Key2("RING_AUTO_RECONNECT_SUPPRESSED_$trimmed")
    }

    suspend fun suppressForDevices(deviceKey: String, deviceIds: Collection<String>) {
        val normalized = deviceIds.mapNotNull { SuppressionKeys.normalize(it) }.toSet()
        // Ids that normalize to null are dropped; if none remain, nothing is written.
        if (normalized.isEmpty()) return
        val key = buildSuppressionKey(deviceKey) ?: return
        edit(dataStore) { prefs ->
            val current = prefs[key] ?: emptySet()
            val updated = current.toMutableSet()
            normalized.forEach { updated.add(it) }
            prefs[key] = updated.toSet()
        }
    }

    suspend fun setSuppressed(deviceKey: String, deviceId: String, suppressed: Boolean) {
        val normalized = SuppressionKeys.normalize(deviceId) ?: return
        val key = buildSuppressionKey(deviceKey) ?: return
        edit(dataStore) { prefs ->
            val current = prefs[key] ?: emptySet()
            val updated = current.toMutableSet()
            if (suppressed) {
                updated.add(normalized)
            } else {
                // Removing the last id stores an empty set rather than deleting the key.
                updated.remove(normalized)
            }
            prefs[key] = updated.toSet()
        }
    }

    suspend fun getSuppressedDevices(deviceKey: String): Set<String> {
        val key = buildSuppressionKey(deviceKey) ?: return emptySet()
        // Reads only the current snapshot, not later updates.
        return dataStore.data.first()[key] ?: emptySet()
    }
}
