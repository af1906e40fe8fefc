/*
 * Turns each connection flag into an action on the runner's sync controller: true kicks a
 * non-immediate sync, false stops it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AutoSyncConnectionCollector(
    private val runner: CardAutoSyncRunner,
) : FlowCollector<Boolean> {
    override suspend fun emit(connected: Boolean) {
        val session = runner.syncController
        if (connected) {
            session.kick(reason = "connected", immediate = false)
        } else {
            // Stopping is launched on the controller's own scope, so emit returns without waiting
            // for the stop to finish.
            session.scope.launch {
                session.stop(reason = "disconnected")
            }
        }
    }
}
