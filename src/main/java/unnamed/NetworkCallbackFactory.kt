/*
 * Builds a registration for a failed voice session. Failures that are not network failures, or
 * that have no retry payload, get a no-op registration. Otherwise, when the device is offline, a
 * default network callback is registered; when it is online, delivery is restarted at once.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState
import com.lorleto.prirelia.common.ui.voice.VoiceStateKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Retries a voice request that failed for network reasons: right away when the network
// is available, otherwise through a default network callback.
class NetworkCallbackFactory(
    val state: AskTextState,
    val playbackState: ReorderTracker,
    val scope: CoroutineScope,
    val onAvailable: Function1,
    val onLost: Function1,
    val handler: StateCell,
    val context: Context,
    val config: VoiceSessionState.Failed?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as ComposableSlot2
        val session = config
        // A null config or error counts as not retryable.
        if (session?.error == null
            || session.kind != FailureKind.NETWORK
            || VoiceStateKt.retryInfo(session).payload() == null
        ) {
            return NoNetworkRegistration()
        }
        // This is the standard connectivity system service name.
        val cm = context.getSystemService("connectivity") as ConnectivityManager
        // The flag is shared with the callback and is set here before an immediate retry.
        val ref = Ref.BooleanRef()
        val recoveryCallback = VoiceNetworkCallback(
            ref,
            session,
            handler,
            scope,
            context,
            playbackState,
            onAvailable,
            onLost,
            state,
        )
        val offline = !ApiRequests.isNetworkAvailable(context)
        if (offline) {
            cm.registerDefaultNetworkCallback(recoveryCallback)
        } else if (!ref.element) {
            ref.element = true
            val delivery = VoiceSessionManager.startDelivery(ChatMode.CHAT, session.text)
            // If startDelivery returns null, no transcription is launched, but a registration is
            // still returned.
            if (delivery != null) {
                AskInputRow.launchTranscription(handler, scope, context, playbackState, onAvailable, onLost, state, delivery)
            }
        }
        // The registration records whether the callback was registered, together with the manager
        // and the callback.
        return NetworkRegistration(offline, cm, recoveryCallback)
    }
}
