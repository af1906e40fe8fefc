package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService
import com.lorleto.prirelia.keyboard.ime.showVoiceInputPanel

/**
 * Composable entry point for the keyboard. It reads the service's current state and passes it,
 * with remembered handlers, to showVoiceInputPanel.
 */
class PrireLiaKeyboardContent(
    val service: PrireLiaInputMethodService
) {

    @Composable
    operator fun invoke() {
        val configManager = remember { ConfigManager.getInstance(service.applicationContext) }
        val cachedUser = FlowBuilder.collectAsState(
            configManager.profileFlow,
            configManager.profile()
        ).value
        val uid = cachedUser?.uid.orEmpty()
        val prefs = remember { ClipboardPreferences.preferences(service.applicationContext) }
        val prefsVersion = remember { mutableIntStateOf(0) }
        // The listener is recreated only when prefs changes. It shares prefsVersion, which keys
        // clipboardItems below.
        val listener = remember(prefs) { PreferencesChangeListener(prefs, prefsVersion) }
        observePreferences(prefs, listener)
        val chineseInputActive = service.isChineseInputActive()
        // Reloaded only when prefsVersion, uid or the Chinese input state changes. A saved entry
        // for the uid wins over the defaults.
        val clipboardItems = remember(prefsVersion.value, uid, chineseInputActive) {
            val context = service.applicationContext
            val savedItems = ClipboardPreferences.findEntry(context, uid)?.items
            // The defaults are always loaded, even when saved items exist
            val defaultItems = ClipboardPreferences.defaultItems(context, chineseInputActive)
            savedItems ?: defaultItems
        }
        val keyboardMode = service.keyboardMode.value
        val keyboardLayout = service.keyboardLayout.value
        val candidateIndex = service.candidateIndex.value
        val chineseEnabled = service.chineseEnabled.value
        val composingText = service.composingText.value
        val rawInputText = service.displayText.value
        val candidates = service.candidates.value
        val hasFullCandidates = service.hasFullCandidates.value
        val assistantEnabled = service.assistantEnabled.value
        // Handlers are remembered per service, so recomposition reuses the same instances instead
        // of creating new ones each pass.
        val invalidate = remember(service) { ImeStateSetter(service) }
        val polishedText = service.pendingPolishText.value
        val polishError = service.polishError.value
        val dismissHandler = remember(service) { service::dismissClipboard }
        val clickHandler = remember(service) { InputMethodCallback(service, 0) }
        val closeHandler = remember(service) { ServiceCloseHandler(service, 0) }
        val settingsHandler = remember(service) { service::openClipboardSettings }
        val keyboardHandler = remember(service) { service::openKeyboardSettings }
        val controlSchemeHandler = remember(service) { service::openQuickPhrasesSettings }
        val polishState = service.polishState.value
        val saveClipboardHandler = remember(service) { service::saveClipboardAsNote }
        val keyClickHandler = remember(service) { ServiceKeyHandler(service, 1) }
        val stopRecordingHandler = remember(service) { StopVoiceRecordingAction(service) }
        val isHandsFreeMode = service.whisperModeEnabled.value
        val startRecordingHandler = remember(service) { WhisperModeToggleListener(service) }
        val onMicClick = remember(service) { service::onKeyboardAction }
        // The recording state, transform and amplitude are read on every composition. The
        // controller itself is not remembered.
        val controller = service.voiceRecordingController
        val recordingState = controller.state()
        val scale = controller.transformMatrix.value
        val amplitude = controller.amplitude.value
        val audioListener = remember(service) { ServiceVoiceHandler(service, 1) }

        // Arguments are positional and must follow showVoiceInputPanel's parameter order. The
        // final argument is always null here.
        showVoiceInputPanel(
            keyboardMode,
            keyboardLayout,
            candidateIndex,
            chineseInputActive,
            chineseEnabled,
            clipboardItems,
            composingText,
            rawInputText,
            candidates,
            hasFullCandidates,
            assistantEnabled,
            invalidate,
            polishedText,
            polishError,
            dismissHandler,
            clickHandler,
            closeHandler,
            settingsHandler,
            keyboardHandler,
            controlSchemeHandler,
            polishState,
            saveClipboardHandler,
            keyClickHandler,
            stopRecordingHandler,
            isHandsFreeMode,
            startRecordingHandler,
            onMicClick,
            recordingState,
            scale,
            amplitude,
            audioListener,
            null
        )
    }
}
