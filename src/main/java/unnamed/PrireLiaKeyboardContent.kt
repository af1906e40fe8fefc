package unnamed

import androidx.compose.runtime.Composable
import com.lorleto.prirelia.keyboard.ime.KeyboardAction
import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService
import com.lorleto.prirelia.keyboard.ime.showVoiceInputPanel

/**
 * Composable entry point for the keyboard. It reads the service's current state and passes it,
 * with the service's handlers, to showVoiceInputPanel.
 */
@Composable
fun PrireLiaKeyboardContent(
    service: PrireLiaInputMethodService,
    onKeyboardAction: (KeyboardAction) -> Unit,
    onDismissClipboard: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onStartBilling: () -> Unit,
    onRestoreBilling: () -> Unit,
    onSaveClipboard: (String) -> Unit,
) {
    val keyboardMode = service.keyboardMode.value
    val layoutRevision = service.layoutRevision.value
    val composingText = service.composingText.value
    val rawInputText = service.displayText.value
    val candidates = service.candidates.value
    val hasFullCandidates = service.hasFullCandidates.value
    val polishedText = service.pendingPolishText.value
    val polishError = service.polishError.value
    val polishState = service.polishState.value
    // The recording state is read on every composition; the controller itself is not remembered.
    val recordingState = service.voiceRecordingController.state

    showVoiceInputPanel(
        keyboardMode,
        layoutRevision,
        composingText,
        rawInputText,
        candidates,
        hasFullCandidates,
        polishedText,
        polishError,
        polishState,
        recordingState,
        onKeyboardAction,
        { service.toggleVoiceRecording(null) },
        onDismissClipboard,
        onOpenAppSettings,
        onSaveClipboard,
    )
}
