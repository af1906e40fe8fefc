/*
 * Handles an app switch change on a bound ConnectAppsViewModel. Once the checks below pass, it
 * bumps appsVersion, republishes the current apps with a pending snapshot, and launches
 * toggleAppConnection with a new request id.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

// Synthetic class
class ToggleConnectionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<AgentPluginConnectionView, Boolean, Unit> {
    override fun invoke(connector: AgentPluginConnectionView, enabled: Boolean) {
        val receiver = this.receiver as ConnectAppsViewModel
        val pending = receiver.pendingAppIds
        val state = receiver.mutableAppsState
        val content = state.value as? AppListState.Content
        // Skipped unless apps are loaded, authorization holds, the request changes the state
        // (enabled == 1 means on) and pending.begin accepts the provider.
        if (content != null && isAuthorizationValid(connector) && (connector.enabled == 1) != enabled && pending.begin(connector.provider)) {
            receiver.appsVersion++
            // Publish the pending set before the request starts
            state.value = AppListState.Content(content.apps, pending.snapshot())
            val requestId = receiver.repository.newRequestId()
            receiver.viewModelScope.launch {
                toggleAppConnection(requestId, receiver, connector, enabled)
            }
        }
    }
}
