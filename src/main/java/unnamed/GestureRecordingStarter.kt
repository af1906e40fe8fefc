/*
 * Asks the RingClient to begin gesture recording with the stored timestamp and 0L.
 */
package unnamed

import com.prirelia.ring.sdk.RingClient

class GestureRecordingStarter(
    private val client: RingClient,
    private val timestamp: Long,
) {
    suspend fun start(): BleResponse<Unit> = client.initializeGestureRecording(timestamp, 0L)
}
