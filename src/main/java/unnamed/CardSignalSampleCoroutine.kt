/*
 * Defines a callable that waits up to 2000 ms for a card signal.
 */
package unnamed

class CardSignalSampleCoroutine(
    private val recordingDevice: CardLinkClient,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return recordingDevice.awaitSignal(2000L)
    }
}
