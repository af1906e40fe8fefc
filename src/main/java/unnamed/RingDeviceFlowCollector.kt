/*
 * Casts each emitted value to Preferences, loads the device list for deviceId from it and emits
 * that list downstream; other types throw from the cast.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class RingDeviceFlowCollector<T>(
    private val collector: FlowCollector<List<CachedRingDevice>>,
    private val deviceId: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val pairedDevices = ConnectedDevices.loadDeviceList(
            value as Preferences,
            this.deviceId
        )
        collector.emit(pairedDevices)
    }
}
