/*
 * Updates the keyboard screen and the recording flag from the session mode, and does nothing
 * unless the clipboard-recording screen is showing.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ClipboardRecordingSync(
    private val mode: VoiceRecordingSession,
    private val pastedText: String?,
    private val onMatch: () -> Unit,
    private val screenState: MutableState<KeyboardScreen>,
    private val recordingActive: MutableState<Boolean>,
    private val lastText: MutableState<String?>
) {
    fun run() {
        if (screenState.value != KeyboardScreen.ClipboardRecording) return
        when (mode.ordinal) {
            // First-declared mode: with recording active, onMatch fires only if the pasted text
            // equals lastText, then Main shows; otherwise a non-null paste opens ClipboardDetail.
            0 -> {
                if (recordingActive.value) {
                    if (pastedText == lastText.value) {
                        onMatch.invoke()
                    }
                    screenState.value = KeyboardScreen.Main
                } else {
                    screenState.value =
                        if (pastedText != null) KeyboardScreen.ClipboardDetail else KeyboardScreen.Main
                }
            }

            // These modes only flag recording as active, and the screen stays as it is.
            3, 4, 5, 6, 7 -> {
                recordingActive.value = true
            }

            else -> {}
        }
    }
}
