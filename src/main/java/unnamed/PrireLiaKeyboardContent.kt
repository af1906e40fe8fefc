package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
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
    val configManager = remember { ConfigManager.getInstance(service.applicationContext) }
    val uid = configManager.uid.orEmpty()
    val prefs = remember { ClipboardPreferences.preferences(service.applicationContext) }
    val prefsVersion = remember { mutableIntStateOf(0) }
    // The listener is recreated only when prefs changes. It shares prefsVersion, which keys
    // clipboardItems below.
    val listener = remember(prefs) { PreferencesChangeListener(prefs, prefsVersion) }
    observePreferences(prefs, listener)
    val chineseInputActive = service.isChineseInputActive()
    // Reloaded only when prefsVersion, uid or the Chinese input state changes. A saved entry
    // for the uid wins over the defaults.
    val clipboardItems = remember(prefsVersion.intValue, uid, chineseInputActive) {
        val context = service.applicationContext
        val savedItems = ClipboardPreferences.findEntry(context, uid)?.items
        // The defaults are always loaded, even when saved items exist
        val defaultItems = ClipboardPreferences.defaultItems(context, chineseInputActive)
        savedItems ?: defaultItems
    }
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
        clipboardItems,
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
        // The quick phrases' screen, which the application opens.
        { (service.applicationContext as? KeyboardNavigator)?.openQuickPhrases() },
        // The keyboard's settings (the content's openKeyboardSettings), which the application opens.
        { (service.applicationContext as? KeyboardNavigator)?.openVoiceKeyboardSettings() },
        onDismissClipboard,
        onOpenAppSettings,
        onSaveClipboard,
    )
}
