/*
 * Runs the action once per signal taken from a conflated channel, so signals sent while the action
 * runs collapse into one more run.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive

class ChannelCollector {
    val channel = Channel<Unit>(Channel.CONFLATED)

    suspend fun collectChannel(action: suspend () -> Unit) {
        for (signal in channel) {
            coroutineContext.ensureActive()
            action.invoke()
        }
    }
}
