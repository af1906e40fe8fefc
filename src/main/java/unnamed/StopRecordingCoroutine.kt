/*
 * Stops recording only while the owner still holds this client, this connection generation and
 * this recording session as current.
 */
package unnamed

import com.prirelia.ring.sdk.RingClient

internal class StopRecordingCoroutine(
    private val owner: RingClientHolder,
    private val client: RingClient,
    private val connectionId: Long,
    private val recordingSession: RecordingSession,
) {
    suspend fun run() {
        if (
            owner.ringClient != client ||
            owner.connectionGeneration != connectionId ||
            !owner.bindingStore.isCurrent(recordingSession)
        ) {
            // Any mismatch reports the change and returns without stopping.
            CoroutineErrors.report("Ring connection changed")
            return
        }
        client.stopRecording()
    }
}
