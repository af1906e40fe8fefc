/*
 * Copies the new whisper-mode flag to the service and the recording controller. It persists the
 * flag to the keyboard_voice preferences unless the assistant is enabled.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService

/** 当切换悄悄话/语音模式时更新输入法服务的状态。 */
private class WhisperModeToggleListener(private val service: PrireLiaInputMethodService) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        service.whisperModeEnabled.value = enabled
        service.voiceRecordingController.setInputUnchanged(enabled)
        // With the assistant enabled, the change stays in memory only.
        if (service.assistantEnabled) {
            return
        }

        val prefs = service.getSharedPreferences("keyboard_voice", Context.MODE_PRIVATE)
        prefs.edit()
            .putBoolean("whisper_mode_enabled", enabled)
            .apply()
    }
}
