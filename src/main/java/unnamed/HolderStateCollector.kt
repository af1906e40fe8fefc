package unnamed

/**
 * Suspends while the connection flow emits; each state goes to GestureProcessorConnectionCollector.
 */
internal suspend fun RingDevice.collectHolderState(processor: RingAudioGestureProcessor) {
    connectionStateFlow.flow.collect(
        GestureProcessorConnectionCollector(
            processor = processor,
            device = this
        )
    )
}
