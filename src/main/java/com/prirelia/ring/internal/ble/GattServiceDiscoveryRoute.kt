package com.prirelia.ring.internal.ble

/**
 * Schedules service discovery after a delay, only while the link that asked for it is still the
 * current one, both when scheduling and when the delay has passed.
 */
class GattServiceDiscoveryRoute<Gatt>(
    private val delayed: DelayedServiceDiscovery,
    private val inDomain: (() -> Boolean) -> Boolean,
    private val isCurrent: (Gatt, Int) -> Boolean,
    private val dispatch: (() -> Unit) -> Unit,
) {
    fun schedule(gatt: Gatt, linkEpoch: Int, delayMillis: Long, discoverServices: (Gatt) -> Unit) {
        inDomain {
            if (!isCurrent(gatt, linkEpoch)) return@inDomain false
            delayed.schedule(delayMillis) {
                dispatch {
                    if (inDomain { isCurrent(gatt, linkEpoch) }) {
                        discoverServices(gatt)
                    }
                }
            }
            true
        }
    }
}
