/*
 * Undoes a voice hookup when its Compose effect leaves: the listener is removed from the source's
 * registry and VoiceSessionManager clears that session's live delivery.
 */
package com.lorleto.prirelia.common.ui.ask

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import unnamed.VoiceEventListener
import unnamed.VoiceEventSource
import androidx.compose.runtime.DisposableEffectResult

class VoiceListenerDisposable(
    private val eventSource: VoiceEventSource,
    private val listener: VoiceEventListener,
    private val sessionId: String,
) : DisposableEffectResult {
    override fun dispose() {
        eventSource.listenerRegistry().remove(listener)
        VoiceSessionManager.clearLiveDelivery(sessionId)
    }
}
