/*
 * When invoked, it either sets up a connectivity watch or restarts delivery for a retryable
 * network failure, and returns a handle describing what it did. Any other state, including a null
 * state or null files, yields the idle value. When offline it registers the callback to act later.
 * When online it restarts delivery at once. The fired flag is handed to the callback, and
 * ownerDeadLetter holds the one delivery job this code keeps live.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState
import com.lorleto.prirelia.common.ui.voice.toFailureInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Watches network connectivity while a voice session has failed for a NETWORK reason with retry info.
 *
 * - Offline: registers a default network callback.
 * - Online: restarts the home delivery right away in a new job, cancelling the previous one.
 */
class VoiceNetworkWatcher(
    val scope: CoroutineScope,
    val launchRun: Function2<*, *, *>,
    val ownerDeadLetter: MutableState<Job?>,
    val cls: Context,
    val objLocal: VoiceSessionState.Failed?
) : Function1<CompositionScope, Any> {
    override fun invoke(p1: CompositionScope): Any {
        val voiceState = objLocal
        val files = voiceState?.files
        if (voiceState == null || files == null || voiceState.reason != VoiceErrorReason.NETWORK
            || voiceState.toFailureInfo().retryInfo == null) {
            return VoiceNetworkIdle()
        }

        val cm = cls.getSystemService("connectivity") as ConnectivityManager
        // Starts false, and the same Ref object goes to the callback, so both read one flag.
        val fired = Ref.BooleanRef()
        val networkCallback = VoiceNetworkCallback2(fired, voiceState, ownerDeadLetter, scope, cls, launchRun)
        val isOnline = ApiRequests.isNetworkAvailable(cls)
        if (!isOnline) {
            // The callback is registered only on this offline branch.
            cm.registerDefaultNetworkCallback(networkCallback)
        } else if (!fired.element) {
            fired.element = true
            val retryHandle = VoiceSessionManager.startDelivery(ChatMode.HOME, voiceState.sessionId)
            if (retryHandle != null) {
                // The previous job is cancelled before the new one is stored, so no earlier job
                // keeps running from here.
                ownerDeadLetter.value?.cancel(null)
                ownerDeadLetter.value = scope.launch(block = HomeVoiceTranscriptionTask(retryHandle, cls, launchRun))
            }
        }
        // The first value is true exactly when the callback was registered above.
        return VoiceNetworkHandle(!isOnline, cm, networkCallback)
    }
}
