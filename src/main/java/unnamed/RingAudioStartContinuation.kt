package unnamed

/**
 * Forwards every update of the ring device list to [DeviceListCollector].
 */
private suspend fun startListeningInternal(viewModel: RingAudioGestureProcessor) {
    // collect suspends until the flow completes or the coroutine is cancelled.
    viewModel.ringDeviceManager.recordingFlag.collect(DeviceListCollector(viewModel))
}
