/*
 * Callback that picks one of three outcomes from the connection: it runs onConnected when
 * connected, sets credentialState to true for the "credential" connect type, and otherwise passes
 * the connection to onNotConnected.
 */
package unnamed

import androidx.compose.runtime.MutableState

// Имя класса: ConnectedOrCredentialAction
class ConnectedOrCredentialAction(
    val connection: AgentPluginConnectionView,
    val onConnected: () -> Unit,
    val credentialState: MutableState<Boolean>,
    val onNotConnected: (AgentPluginConnectionView) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        val a = connection
        if (a.connected) onConnected()
        else if (a.connectType == "credential") {
            val b = true
            credentialState.value = b
        } else onNotConnected(a)
    }
}
