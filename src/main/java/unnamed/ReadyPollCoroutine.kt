/*
 * Polls with delayFor(100) until the link is ready or inactive; true only if it is both.
 */
package unnamed

suspend fun ReadyPollCoroutine(link: CardSdkClientHolder.Link): Boolean {
    while (link.active && link.ready.not()) {
        delayFor(100)
    }
    return link.active && link.ready
}
