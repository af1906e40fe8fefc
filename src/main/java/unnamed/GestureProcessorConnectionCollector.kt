/*
 * Handles each connection state other than Connected for one ring device: it drops that device's
 * long-press capture, resets gestureType and records the state for recovery.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class GestureProcessorConnectionCollector(
    private val processor: RingAudioGestureProcessor,
    private val device: RingDevice
) : FlowCollector<ConnectionState2> {

    override suspend fun emit(value: ConnectionState2) {
        if (value != ConnectionState2.Connected) {
            val captureDevice = processor.longPressCapture?.device
            // This is an identity check, so no capture at all, or a capture owned by another
            // device, is left untouched.
            if (captureDevice === device) {
                processor.discardLongPressCapture("ring_disconnected")
                processor.gestureType = RingStatus.Unknown
            }

            processor.recordingRecovery.record(
                device,
                "connection_state_$value"
            )
        }
    }
}
