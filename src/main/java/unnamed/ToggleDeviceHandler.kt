/*
 * Handles an MCP switch change on a bound ConnectAppsViewModel. Once the checks below pass, it
 * bumps mcpsVersion, republishes the current list with a pending snapshot, and launches
 * toggleMcpConnection with a new request id.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

// Synthetic class
class ToggleDeviceHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<McpCustomConnector, Boolean, Unit> {
    override fun invoke(connector: McpCustomConnector, enabled: Boolean) {
        val receiver = this.receiver as ConnectAppsViewModel
        val pending = receiver.pendingMcpIds
        val state = receiver.mutableMcpsState
        val content = state.value as? McpListState.Content
        // Skipped unless the list is loaded, the requested state differs from connector.enabled
        // and pending.begin accepts the connector id.
        if (content != null && connector.enabled != enabled && pending.begin(connector.connectorId)) {
            receiver.mcpsVersion++
            // Publish the pending set before the request starts
            state.value = McpListState.Content(content.mcps, pending.snapshot())
            val requestId = receiver.repository.newRequestId()
            receiver.viewModelScope.launch {
                toggleMcpConnection(requestId, receiver, connector, enabled)
            }
        }
    }
}
