/*
 * Runs with a failure cause: it reports the cause, closes the owner's channel with it, then drains
 * every element left in the channel into onElementError together with the same cause.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CollectErrorHandler(
    val onFailure: CloseOnCompletion,
    val owner: ChannelOwner<Any?>,
    val onElementError: Function2<Any?, Throwable?, Unit>,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        onFailure(e)
        val channel = owner.channel
        channel.closeWithCause(e, false)
        // Hand every element still waiting in the channel to the error callback.
        do {
            val undelivered = ReceiveResult.getOrNull(channel.tryReceive())?.also { element ->
                onElementError(element, e)
            }
        } while (undelivered != null)
    }
}
