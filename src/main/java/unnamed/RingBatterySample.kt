/*
 * Records one battery status reading for a device, with its time and sequence number.
 */
package unnamed

import com.prirelia.ring.sdk.BatteryStatus

data class RingBatterySample(
    val deviceId: String,
    val accountId: String?,
    val status: BatteryStatus,
    val atMillis: Long,
    val seq: Long,
)
