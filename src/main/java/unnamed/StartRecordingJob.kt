/*
 * Starts an editor-mode voice session only after canStartVoiceInput passes, permissionCheck
 * returns true and startRecordingAction has run; a failed step returns without starting.
 */
package unnamed

import android.content.Context
import android.view.View
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager

internal class StartRecordingJob(
    val context: Context,
    val view: View,
    val permissionCheck: suspend () -> Boolean,
    val startRecordingAction: suspend () -> Boolean,
) {
    suspend fun start() {
        if (!ClickableModifier.canStartVoiceInput(context, view, ChatMode.EDITOR)) {
            return
        }
        if (!permissionCheck()) {
            return
        }
        startRecordingAction()
        // This second check follows the suspending action, during which the conditions for voice
        // input may have changed.
        if (!ClickableModifier.canStartVoiceInput(context, view, ChatMode.EDITOR)) {
            return
        }
        VoiceSessionManager.startSession(
            context,
            ChatMode.EDITOR,
            null,
            false,
        )
    }
}
