/*
 * Connectivity callback that starts a CHAT delivery for the configured session id on the first
 * available network. When a session comes back, it hands that session to
 * AskInputRow.launchTranscription along with the captured state, scope and handlers.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.lorleto.prirelia.common.ui.voice.VoiceSession
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

/**
 * Starts the chat voice session once, on the first network that becomes available.
 */
class VoiceNetworkCallback(
    private val connected: Ref.BooleanRef,
    private val config: VoiceSession.Config,
    private val stateHolder: MutableState<VoiceInput>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val voiceEngine: VoiceEngine,
    private val onState: (VoiceUiState) -> Unit,
    private val onError: (String) -> Unit,
    private val onFailure: FailureHandler,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The flag lives in a shared Ref and is set before the start attempt, so later networks
        // are ignored even if startDelivery returns null and nothing was launched.
        if (!connected.element) {
            connected.element = true
            val id = config.sessionId
            val mode = ChatMode.CHAT
            val session = VoiceSessionManager.startDelivery(mode, id)
            if (session != null) {
                AskInputRow.launchTranscription(stateHolder, scope, context, voiceEngine, onState, onError, onFailure, session)
            }
        }
    }
}
