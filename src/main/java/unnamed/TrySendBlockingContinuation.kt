/*
 * Suspends in send, returning a Unit result on success or a Closed result carrying any thrown
 * exception.
 */
package unnamed

suspend fun <E> trySendBlocking(channel: SendChannel<E>, element: E): ChannelResult<Any> {
    return try {
        channel.send(element)
        ChannelResult(Unit)
    } catch (exception: Throwable) {
        ChannelResult(
            ChannelResult.Closed(exception)
        )
    }
}
