/*
 * Starts a connection to the card. It then suspends until the connection store and the session map
 * describe the same connected card for that MAC, and returns true.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

suspend fun CardDeviceActivity.cardCallRecordingCoroutine(mac: String): Boolean {
    viewModel.cardManager.connect(mac)
    // Wait until the connection and the session both describe the same connected card.
    combine(
        viewModel.cardManager.connectionStore.states(),
        viewModel.cardManager.sessions,
    ) { connections, sessions ->
        val key = normalizeMac(mac)
        // A missing entry yields false, so first keeps waiting for the next combined emission.
        val connection = connections[key] ?: return@combine false
        val session = sessions[key] ?: return@combine false
        val link = connection.link
        // Every address is compared after normalizeMac, so different spellings of the same MAC
        // still match. The session id and token must also agree.
        link != null &&
            connection.status == CardConnectionStatus.Connected &&
            connection.sessionId == session.sessionId &&
            normalizeMac(connection.address) == key &&
            normalizeMac(session.address) == key &&
            normalizeMac(link.address) == key &&
            link.token == session.token
    }.first { it }
    // No path returns false; while the states disagree, the call stays suspended.
    return true
}
