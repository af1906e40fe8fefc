/*
 * Invokable that, for kind 0, reports whether the ring is reachable through the service in
 * payload, and for any other kind sets a Boolean Compose state to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.service.RingConnectorService

class RingConnectedCheck(
    private val payload: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val service = payload as RingConnectorService
            val linkState = service.ringBluetoothMonitor.linkState
            // Answers true directly only when the primary link is both enabled and connected;
            // otherwise an enabled secondary link defers to checkConnection's result.
            if (linkState.isEnabled.value && linkState.isConnected.value) {
                true
            } else if (service.ringBluetoothMonitor.secondaryLinkState.isEnabled.value) {
                service.ringBluetoothMonitor.checkConnection()
            } else {
                false
            }
        }
        else -> {
            val state = payload as MutableState<Boolean>
            state.value = false
            Unit
        }
    }
}
