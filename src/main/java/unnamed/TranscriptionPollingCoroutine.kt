/*
 * Runs a polling loop. Each turn calls pollIfNeeded, then waits for a ticket, either with no limit
 * or for at most nextDelay milliseconds. A child job forwards every subscriptionFlow emission as a
 * ticket, so an emission ends the wait early. The finally block cancels that job and closes the
 * channel when the loop exits.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun <T> CoroutineScope.pollTranscription(
    checkStatus: suspend () -> Boolean,
    onPoll: suspend () -> Unit,
    nextDelay: suspend () -> Long?,
    subscriptionFlow: ChannelMergeFlow<T>,
) {
    // Every emission of the subscription wakes the polling loop early.
    val tickets = ChannelFactory.create(-1, 6, null)
    val listener = launchJob(start = LaunchMode.UNDISPATCHED) {
        val collector = ChannelReceiver2 {
            tickets.send(Unit)
        }
        subscriptionFlow.collect(collector)
    }

    try {
        while (true) {
            pollIfNeeded(checkStatus, onPoll)
            val millis = nextDelay()
            // A null delay means no timer: the loop waits only for an emission.
            if (millis == null) {
                tickets.receive()
            } else {
                var waitMillis = millis
                // Zero or negative delays are raised to 1 ms; for example, 0 becomes 1.
                if (waitMillis < 1L) waitMillis = 1L
                runWithTimeout(waitMillis) {
                    tickets.receive()
                }
            }
        }
    } finally {
        listener.cancel(null)
        tickets.close(null)
    }
}
