/*
 * Deletes one ring device's reconnect-suppression entry from the store's DataStore, and returns
 * early when no key can be built for its id.
 */
package unnamed

import androidx.datastore.preferences.core.edit

class ClearCachedRingDevicesJob(
    private val ringDeviceId: String
) {
    suspend operator fun invoke(store: RingReconnectSuppressionStore) {
        val key = RingReconnectSuppressionStore.Companion.buildSuppressionKey(ringDeviceId) ?: return
        store.dataStore.edit { prefs ->
            prefs.remove(key)
        }
    }
}
