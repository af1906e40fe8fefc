/*
 * Restarts home-mode voice delivery for the failed session once the network becomes available.
 * onAvailable does its work only on the first call that finds handled false, and sets the shared
 * flag first so later callbacks do nothing.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 监听语音网络恢复
 */
class VoiceNetworkCallback2(
    private val handled: Ref.BooleanRef,
    private val voiceArgs: VoiceSessionState.Failed,
    private val jobHolder: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onResult: (String, Boolean) -> Unit,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (!handled.element) {
            handled.element = true
            val sessionId = voiceArgs.sessionId
            // A null delivery stops here with handled still set, so later network events do not
            // try again. Otherwise any earlier job in the holder is cancelled before the
            // transcription task is launched.
            when (val delivery = VoiceSessionManager.startDelivery(
                mode = ChatMode.HOME,
                sessionId = sessionId,
            )) {
                null -> Unit
                else -> {
                    jobHolder.value?.cancel()
                    jobHolder.value = scope.launch {
                        HomeVoiceTranscriptionTask(
                            delivery = delivery,
                            context = context,
                            onResult = onResult,
                        )
                    }
                }
            }
        }
    }
}
