package unnamed

/**
 * Suspends while the connection flow emits; each state goes to ConnectionStateCollector.
 */
internal suspend fun RingDevice.collectHolderState(processor: RingAudioGestureProcessor) {
    connectionStateFlow.flow.collect(
        ConnectionStateCollector(
            processor = processor,
            device = this
        )
    )
}
