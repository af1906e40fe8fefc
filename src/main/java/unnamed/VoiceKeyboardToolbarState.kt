/*
 * Immutable snapshot of toolbar flags and clipboard text, compared structurally.
 */
package unnamed

data class VoiceKeyboardToolbarState(
    val isBusy: Boolean,
    val isRecording: Boolean,
    val clipboardAccessDenied: Boolean,
    val clipboardText: String?,
    val assistantModeEnabled: Boolean,
)
