/*
 * Follows the recorder's flow of connection snapshots and turns battery changes of connected
 * devices into status messages. Each emitted map goes to the nested collector, which, for every
 * connected entry with a battery reading, a normalized mac and a cached name, compares the new
 * battery state with the one stored for that mac. A CHARGING message is sent when an earlier state
 * exists and the charging flag flipped. A BATTERY message is sent when the percent is in range.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.prirelia.ring.sdk.ConnectionState

class StartCardRecordingCollector(
    private val recorder: BookState,
    private val stateStore: DeviceConnectionHistoryRecorder,
) {

    suspend fun collect() {
        // Suspends for as long as the flow keeps emitting.
        recorder.stateFlow().collect(BatteryStateCollector(stateStore))
    }

    private class BatteryStateCollector(
        private val stateStore: DeviceConnectionHistoryRecorder,
    ) : FlowCollector<Map<String, CardLinkSnapshot>> {
        override suspend fun emit(value: Map<String, CardLinkSnapshot>) {
            val connected = value.values.filter { it.state == ConnectionState.Connected }
            for (item in connected) {
                val battery = item.battery ?: continue
                val now = stateStore.statusRecorder.timeProvider()
                val mac = TextUtils4.normalizeDeviceId(item.mac) ?: continue
                val name = stateStore.statusRecorder.getCachedValue(item.linkGen, mac) ?: continue

                var old: CardBatteryState? = null
                // Reading and replacing the stored state under one lock keeps the check and the
                // write together; old is set only when a replacement happens.
                val changed = synchronized(stateStore.statusRecorder.lock) {
                    val tmpOld = stateStore.statusRecorder.entries[mac]
                    if (tmpOld == battery) {
                        false
                    } else {
                        stateStore.statusRecorder.entries[mac] = battery
                        old = tmpOld
                        true
                    }
                }

                // An equal state sends nothing.
                if (!changed) continue

                val status = if (battery.charging) "charging" else "notCharging"
                // An out-of-range value such as -1 becomes null, so no BATTERY message is sent and
                // the charging text carries no percentage.
                val percent = battery.leftPercent.takeIf { it in 0..100 }
                val previous = old
                // A charging change is only recorded when an earlier state is known
                if (previous != null && previous.charging != battery.charging) {
                    stateStore.statusRecorder.sendRssiMessage(
                        name = name,
                        time = now,
                        mac = mac,
                        kind = ConnectionKind.CHARGING,
                        text = if (percent != null) "$status · $percent%" else status,
                    )
                }

                if (percent != null) {
                    stateStore.statusRecorder.sendRssiMessage(
                        name = name,
                        time = now,
                        mac = mac,
                        kind = ConnectionKind.BATTERY,
                        text = status,
                        value = percent,
                    )
                }
            }
        }
    }
}
