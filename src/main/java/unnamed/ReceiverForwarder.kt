/*
 * Adapts DeviceSyncCallbacks to a suspend-style Function2, passing the request and continuation to
 * handleVoiceAskAiRequest and returning its result.
 */
package unnamed

import kotlin.coroutines.Continuation

// Forwards invocations to the receiver's request handler
class ReceiverForwarder(
    private val receiver: DeviceSyncCallbacks
) : Function2<WearableVoiceAskAiRequest, Continuation<Unit>, Any?> {

    override fun invoke(p1: WearableVoiceAskAiRequest, p2: Continuation<Unit>): Any? {
        return receiver.handleVoiceAskAiRequest(p1, p2)
    }
}
