package unnamed

/**
 * Stops the [scroller] by calling [Scroller.c].
 *
 * @param scroller the scroller instance to stop
 */
private suspend fun tryStop(scroller: Scroller) {
    // Exceptions from this call are not caught here.
    scroller.c()
}
