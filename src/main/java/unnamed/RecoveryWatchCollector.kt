/*
 * Suspends while it collects. It merges the target's connection, ownership and transport-ready
 * flows with the controller's device list into one snapshot per change. Each snapshot goes to a
 * RecoveryStateEmitter for the same controller and target.
 */
package unnamed

import kotlinx.coroutines.flow.combine

class RecoveryWatchCollector(
    private val target: RecoveryTarget,
    private val controller: RecordingRecoveryController
) {
    suspend fun watch() {
        val connectionFlows = target.connectionState()
        val ownershipFlow = target.ownershipState()
        val transportFlow = target.transportReady()
        val connectedFlow = controller.devices
        // Emits only after all four flows have emitted once, then again on any change.
        combine(
            connectionFlows,
            ownershipFlow,
            transportFlow,
            connectedFlow,
        ) { connectionState, ownerState, transportReady, sessions ->
            RecoveryWatchCombiner.combine(connectionState, ownerState, transportReady, sessions, target)
        }.collect(RecoveryStateEmitter(controller, target))
    }
}
