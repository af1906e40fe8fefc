/*
 * Collects the foreground-active flow until it completes, resetting this processor's timers on
 * every true.
 */
package unnamed

suspend fun RingAudioGestureProcessor.collectForegroundState() {
    ForegroundState.active.collect(GestureFlowCollector<Any?>(this))
}
