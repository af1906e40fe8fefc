/*
 * Starts gesture recording on the processor, passing the given connection holder.
 */
package unnamed

suspend fun connectionStateCoroutine(
    processor: RingAudioGestureProcessor,
    connectionState: RingClientHolder
) {
    processor.initializeGestureRecording(connectionState)
}
