package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DeviceListCollector(
    private val viewModel: RingAudioGestureProcessor
) : FlowCollector<List<RingClientHolder>> {
    override suspend fun emit(value: List<RingClientHolder>) {
        // Matching uses identity, so an equal but distinct holder instance counts as removed.
        val capture = viewModel.longPressCapture
        // Drop the pending long-press capture once its device is no longer listed.
        if (capture != null && value.none { it === capture.device }) {
            viewModel.discardLongPressCapture(reason = "device_removed")
            viewModel.gestureType = ConnectionState2.Unknown
        }
        // Every list is forwarded, whether or not a capture was dropped; send may suspend until
        // the channel accepts it.
        viewModel.recordingChannel.send(value)
    }
}
