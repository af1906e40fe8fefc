/*
 * Ends a home-screen voice hold. It clears the pressed, locked and canceled UI flags, then, only
 * when the shared voice session is owned by ChatMode.HOME, plays a tap haptic and calls
 * VoiceSessionManager.sendAction.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import com.lorleto.prirelia.common.ui.voice.owner

/** Fired when the home-screen mic press-and-hold ends. */
class EndHomeVoiceHoldAction(
    private val isVoicePressed: MutableState<Boolean>,
    private val isVoiceLocked: MutableState<Boolean>,
    private val isVoiceCanceled: MutableState<Boolean>,
    private val hapticView: android.view.View,
    private val context: android.content.Context,
) : (Boolean) -> Unit {
    override fun invoke(shouldSend: Boolean) {
        // The flags reset before the owner check, so the UI returns to idle even when another mode
        // owns the session.
        isVoicePressed.value = false
        isVoiceLocked.value = false
        isVoiceCanceled.value = false
        val owner = VoiceSessionManager.state.value.owner
        if (owner == ChatMode.HOME) {
            hapticView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // Passes the negation of shouldSend, so true becomes false.
            VoiceSessionManager.sendAction(context, !shouldSend)
        }
    }
}
