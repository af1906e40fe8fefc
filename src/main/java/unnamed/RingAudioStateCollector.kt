/*
 * Handles each emitted ring client. When the client is connected, it starts gesture recording on
 * it if no recording device is chosen or this is the chosen one. Otherwise it marks initialization
 * as deferred.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RingAudioStateCollector(
    private val processor: RingAudioGestureProcessor
) : FlowCollector<RingClientHolder?> {
    override suspend fun emit(value: RingClientHolder?) {
        val conn = value?.connectionState?.value
        if (value != null && conn == ConnectionState.Connected) {
            val targetId = processor.resolveRecordingDeviceId()
            if (targetId == null || targetId == value.deviceId) {
                processor.initializeGestureRecording(value)
            } else {
                // Another device is selected for recording; initialize later
                processor.gestureInitDeferred = true
            }
        }
    }
}
