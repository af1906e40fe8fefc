/*
 * Delegates to initializeGestureRecording, passing the given ring device holder unchanged.
 */
package unnamed

private suspend fun RingAudioGestureProcessor.handleKeyEvent(ringDevice: RingClientHolder) {
    initializeGestureRecording(ringDevice)
}
