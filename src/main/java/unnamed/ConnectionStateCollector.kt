/*
 * Reacts to each Boolean from a flow. On true it sets autoReconnectSuppressed if it was already
 * set or a scan is running, then suspends until the scanner is idle. On false it launches
 * RingDeviceInitContinuation in scope, but only if suppression was set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ConnectionStateCollector(
    private val scope: CoroutineScope,
    private val holder: RingDeviceManagerHolder,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val wasSuppressed: Boolean = holder.autoReconnectSuppressed
        if (value) {
            holder.autoReconnectSuppressed = wasSuppressed || holder.scanning.value
            holder.scanner.awaitIdle()
        } else if (wasSuppressed) {
            scope.launch(block = RingDeviceInitContinuation(holder))
        }
    }
}
