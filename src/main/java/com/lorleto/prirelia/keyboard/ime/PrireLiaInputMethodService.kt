/*
 * Runs an Android soft keyboard that hosts a Compose UI, sends typed letters through a Rime engine
 * to build composing text and candidate lists, and writes the results to the focused editor
 * through a TextComposer. UI events arrive in onKeyboardAction, which calls the engine while
 * holding a lock on the engine object and copies each returned snapshot into the observable state
 * fields and the editor. Voice input goes through a KeyboardVoiceRecordingController; its polished
 * text comes back to commitPolishedText, which inserts it only while the same input session and
 * selection are current, and otherwise shows a toast or puts the text on the clipboard. While the
 * input view is visible, the clipboard is watched so a recent clip can be offered for saving as a
 * note for up to ten minutes. The engine starts on a background thread, so engine calls are
 * guarded by rimeReady, and the lifecycle callbacks move a hand-driven Compose owner between
 * CREATED, RESUMED and DESTROYED.
 */
package com.lorleto.prirelia.keyboard.ime

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.lorleto.prirelia.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.BillingHost
import unnamed.CachedTokenResolver
import unnamed.ErrorReporter
import unnamed.SaveStatusCallback
import unnamed.ClipboardState
import unnamed.PrireLiaKeyboardContent
import unnamed.KeyboardLayoutState
import unnamed.KeyboardState
import unnamed.KeyboardUserData
import unnamed.KeyboardVoiceRecordingController
import unnamed.RecordingState
import unnamed.RimeState
import unnamed.TextComposer
import unnamed.generateRequestId
import unnamed.getLocalizedString
import androidx.compose.ui.platform.ViewCompositionStrategy
import unnamed.ConfigManager
import unnamed.recordPolishedVoiceInput
import unnamed.tokenResolver
import unnamed.keyboardLayoutStateOf

class PrireLiaInputMethodService : InputMethodService() {
    /**
     * Main-dispatcher scope with a SupervisorJob, so a failing user-data sync or a failing
     * polished-input recording does not cancel the other launches; onDestroy cancels it.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Assigned in onCreate, but it is only used for key handling after the init thread has set
     * rimeReady.
     */
    private lateinit var rimeEngine: RimeEngine
    /**
     * Created in onCreate with three callbacks into this service: one for polished text, one for
     * processing failure and one for no speech.
     */
    internal lateinit var voiceRecordingController: KeyboardVoiceRecordingController

    internal val keyboardMode = mutableStateOf(KeyboardState.Voice)
    internal val keyboardLayoutState = mutableStateOf(KeyboardLayoutState())
    /**
     * Incremented each time updateInputState chooses a keyboard mode, so the UI can see a new
     * layout decision even when the mode value is unchanged.
     */
    internal val layoutRevision = mutableStateOf(0)
    internal val chineseEnabled = mutableStateOf(true)
    /**
     * The user's Chinese/English switch, flipped by ToggleInputLanguage; updateInputState forces
     * it to false when Chinese is disabled in preferences.
     */
    internal val fullLanguageToggle = mutableStateOf(true)
    internal val composingText = mutableStateOf("")
    internal val displayText = mutableStateOf("")
    internal val candidates = mutableStateOf<List<String>>(emptyList())
    /**
     * True when the last candidate page held exactly 32 entries, which is the only case in which
     * LoadMoreCandidates asks the engine for more.
     */
    internal val hasFullCandidates = mutableStateOf(false)
    internal val assistantEnabled = mutableStateOf(false)
    internal val whisperModeEnabled = mutableStateOf(false)
    /**
     * Clip text currently offered as a suggestion; null when there is no text clip, when the clip
     * was dismissed or has expired, or when clipboard access failed.
     */
    internal val pendingPolishText = mutableStateOf<String?>(null)
    /**
     * Set when reading the clipboard throws SecurityException; openAppSettings clears it.
     */
    internal val polishError = mutableStateOf(false)
    internal val polishState = mutableStateOf(ClipboardState.Idle)
    /**
     * Lazy without locking; it is only touched from service callbacks and from the main-looper
     * handler in this class.
     */
    private val clipboardManager = lazy(LazyThreadSafetyMode.NONE) {
        getSystemService(ClipboardManager::class.java)
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted with the suggestion's remaining lifetime, so the suggestion is checked again and
     * hidden when its ten minutes run out.
     */
    private val clipboardPollTask = Runnable { refreshClipboardSuggestion() }
    /**
     * Registered only between onStartInputView and stopClipboardWatch.
     */
    private val clipboardListener = ClipboardManager.OnPrimaryClipChangedListener { refreshClipboardSuggestion() }
    private val lifecycleOwner = ComposeOwner()
    /**
     * The composer reads the connection and editorInfo through lambdas, so each call sees the
     * editor that is current at that moment.
     */
    private val composer = TextComposer({ currentInputConnection }, { editorInfo })
    private var clipboardListening = false
    private var inputActive = false
    /**
     * Identity of the current clip as (description timestamp, text hash); null when there is no
     * non-blank text clip.
     */
    private var clipboardKey: Pair<Long, Int>? = null
    /**
     * Last key seen by refreshClipboardSuggestion. stopClipboardWatch leaves it as it is, so
     * reopening the keyboard on the same clip keeps its original clipboardChangedAt.
     */
    private var previousClipboardKey: Pair<Long, Int>? = null
    /**
     * Wall-clock time at which the clip key last changed; it is the start of the ten-minute window
     * when the clip has no positive timestamp.
     */
    private var clipboardChangedAt = 0L
    /**
     * A clip with this key stays hidden until a clip with a different key appears, even across
     * keyboard sessions.
     */
    private var dismissedClipboardKey: Pair<Long, Int>? = null
    /**
     * Together with lastPolishUserId and polishRequestId, records which clip and user the current
     * request id belongs to, so a retried save reuses that id.
     */
    private var lastPolishKey: Pair<Long, Int>? = null
    private var lastPolishUserId: String? = null
    private var polishRequestId: String? = null

    @Volatile
    private var destroyed = false

    // The names the clip save's callback (SaveStatusCallback) reads these under.
    internal val ignoreSaveResults get() = destroyed
    internal val currentInputTarget get() = clipboardKey
    internal val clipboardState get() = polishState
    /**
     * Whether the editor currently has a non-empty selection; it drives assistantEnabled when no
     * try extras override it.
     */
    private var hasSelection = false
    /**
     * Despite its name, this records whether the previous onUpdateSelection reported an active
     * composing span, so a span that has since disappeared can be detected.
     */
    private var selectionWasNonEmpty = false
    /**
     * Incremented on every input start and on every real selection move; voice results captured
     * under an older value are not inserted.
     */
    private var selectionRevision = 0L
    private var selectionStart = -1
    private var selectionEnd = -1
    private var editorInfo: EditorInfo? = null
    private var userId: String? = null
    private var tokenResolver: CachedTokenResolver? = null
    private var recordingSessionId: Long? = null
    /**
     * Incremented on every onStartInput, so results from an earlier editor session can be told
     * apart from results for the current one.
     */
    private var inputGeneration = 0L
    /**
     * The (inputType, imeOptions, smart switch) triple last used to pick keyboardMode; the mode is
     * recomputed only when the triple changes, so repeated updates for the same editor leave
     * keyboardMode alone.
     */
    private var lastInputConfig: Triple<Int, Int, Boolean>? = null
    @Volatile
    private var rimeReady = false
    private var tryModeEnabled = false
    /**
     * Package of the editor captured when a recording starts. It is sent with the recorded
     * polished input and is compared with the focused package before a late insert.
     */
    private var keyboardPackage = "android_keyboard"

    override fun onCreate() {
        super.onCreate()
        // The saved-state controller has to be attached and restored while the lifecycle is still
        // INITIALIZED, which is why this comes before the move to CREATED.
        lifecycleOwner.savedStateController.performAttach()
        lifecycleOwner.savedStateController.performRestore(null)
        lifecycleOwner.setLifecycleState(Lifecycle.State.CREATED)
        rimeEngine = RimeEngine(applicationContext)
        // Engine init runs off the main thread. Under the engine lock, a service destroyed in the
        // meantime gets its engine closed right here, because onDestroy only closes the engine
        // when rimeReady is already true; otherwise the init result decides whether engine calls
        // are allowed.
        Thread(
            {
                val ok = rimeEngine.init()
                synchronized(rimeEngine) {
                    if (destroyed) rimeEngine.close() else rimeReady = ok
                }
            },
            "keyboard-rime-init",
        ).start()
        voiceRecordingController =
            KeyboardVoiceRecordingController(
                applicationContext,
                ::commitPolishedText,
                ::showProcessingFailure,
                ::showNoSpeech,
            )
        // Reads the same preference that onStartInput reads again whenever no try extras override
        // it.
        whisperModeEnabled.value =
            getSharedPreferences("keyboard_voice", MODE_PRIVATE).getBoolean("whisper_mode_enabled", false)
        voiceRecordingController.setWhisperMode(whisperModeEnabled.value)
    }

    override fun onCreateInputView(): View {
        // The service is not an activity, so Compose in the IME window needs lifecycle, view-model
        // and saved-state owners set on the window's decor view; checkNotNull fails at once if
        // there is no decor view.
        val decorView = checkNotNull(window.window?.decorView)
        decorView.setViewTreeLifecycleOwner(lifecycleOwner)
        decorView.setViewTreeViewModelStoreOwner(lifecycleOwner)
        decorView.setViewTreeSavedStateRegistryOwner(lifecycleOwner)
        return ComposeView(this).apply {
            // The composition is disposed when the view leaves the window, so a recreated input
            // view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                PrireLiaKeyboardContent(
                    service = this@PrireLiaInputMethodService,
                    onKeyboardAction = ::onKeyboardAction,
                    onDismissClipboard = ::dismissClipboardSuggestion,
                    onOpenAppSettings = ::openAppSettings,
                    onStartBilling = ::startBilling,
                    onRestoreBilling = ::restoreBilling,
                    onSaveClipboard = ::saveClipboardToNote,
                )
            }
        }
    }

    override fun onDestroy() {
        // Set before anything else, so an init thread that is still running closes the engine
        // itself instead of publishing rimeReady.
        destroyed = true
        try {
            super.onDestroy()
        } finally {
            // Under the lock, either init has already finished and rimeReady tells whether to
            // close here, or init will see destroyed and close the engine itself; either way the
            // engine is closed at most once.
            synchronized(rimeEngine) {
                if (rimeReady) rimeEngine.close()
            }
            serviceScope.cancel()
            stopClipboardWatch()
            // The controller runs in its own scope, separate from serviceScope, so it is stopped,
            // reset and has that scope cancelled here.
            voiceRecordingController.stopped = true
            voiceRecordingController.reset()
            voiceRecordingController.scope.cancel()
            // ComposeOwner ignores any later state change once it is DESTROYED.
            lifecycleOwner.setLifecycleState(Lifecycle.State.DESTROYED)
            lifecycleOwner.viewModelStore.clear()
        }
    }

    override fun onFinishInput() {
        // Commits any pending composition to the editor before the connection goes away, so typed
        // letters are not lost.
        flushComposition()
        super.onFinishInput()
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        // Commits the composition, stops clipboard watching and drops the Compose lifecycle back
        // to CREATED while the keyboard is hidden.
        flushComposition()
        stopClipboardWatch()
        lifecycleOwner.setLifecycleState(Lifecycle.State.CREATED)
        super.onFinishInputView(finishingInput)
    }

    override fun onStartInput(
        attribute: EditorInfo?,
        restarting: Boolean,
    ) {
        super.onStartInput(attribute, restarting)
        // A restart keeps the engine's composition; only a fresh input clears it.
        if (!restarting) resetComposition()
        // Both counters move on every start, so commitPolishedText treats any voice result
        // captured before this call as stale.
        inputGeneration++
        selectionRevision++
        editorInfo = attribute
        // initialSelStart and initialSelEnd are -1 when unknown, and that leaves hasSelection
        // false.
        val start = attribute?.initialSelStart ?: -1
        selectionStart = start
        val end = attribute?.initialSelEnd ?: -1
        selectionEnd = end
        selectionWasNonEmpty = false
        // For example, start 3 and end 7 give true, while start 5 and end 5 is a bare cursor and
        // gives false.
        hasSelection = start >= 0 && end >= 0 && start != end
        // Only the app's own editors may switch on try mode through extras.
        val extras =
            attribute?.takeIf { it.packageName == packageName }
                ?.extras
                ?.takeIf { it.getBoolean("com.lorleto.prirelia.keyboard.try.ENABLED") }
        // True only when one of this app's own editors sets the ENABLED extra.
        tryModeEnabled = extras != null
        // Without try extras the assistant follows the selection; with them the ASSISTANT extra
        // decides, and a missing key reads as false.
        assistantEnabled.value =
            extras?.getBoolean("com.lorleto.prirelia.keyboard.try.ASSISTANT") ?: hasSelection
        whisperModeEnabled.value =
            extras?.getBoolean("com.lorleto.prirelia.keyboard.try.WHISPER")
                ?: getSharedPreferences("keyboard_voice", MODE_PRIVATE).getBoolean("whisper_mode_enabled", false)
        voiceRecordingController.setWhisperMode(whisperModeEnabled.value)
        updateInputState()
    }

    override fun onStartInputView(
        info: EditorInfo?,
        restarting: Boolean,
    ) {
        super.onStartInputView(info, restarting)
        editorInfo = info
        // User data sync starts only for a non-blank uid and is not awaited; the keyboard shows
        // right away.
        val uid = ConfigManager.getInstance(applicationContext).uid.orEmpty()
        if (!uid.isBlank()) {
            serviceScope.launch {
                KeyboardUserData.sync(applicationContext, uid)
            }
        }
        // RESUMED lets lifecycle-aware Compose effects run while the keyboard is visible.
        lifecycleOwner.setLifecycleState(Lifecycle.State.RESUMED)
        updateInputState()
        // Must be true before refreshClipboardSuggestion runs, because that method returns early
        // otherwise.
        inputActive = true
        try {
            // The listener is added once per visible session; clipboardListening records whether
            // it was really added, since the manager may be null.
            if (!clipboardListening) {
                clipboardManager.value?.addPrimaryClipChangedListener(clipboardListener)
                clipboardListening = clipboardManager.value != null
            }
            refreshClipboardSuggestion()
        } catch (_: SecurityException) {
            pendingPolishText.value = null
            polishError.value = true
        }
    }

    override fun onUpdateSelection(
        oldSelStart: Int,
        oldSelEnd: Int,
        newSelStart: Int,
        newSelEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int,
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        // Negative positions mean the editor does not know its selection, so the update is
        // ignored.
        if (newSelStart < 0 || newSelEnd < 0) return
        // candidatesStart and candidatesEnd bound the editor's composing span; -1 means there is
        // none.
        val candidateActive = candidatesStart >= 0 && candidatesEnd >= candidatesStart
        val candidateCleared = selectionWasNonEmpty && !candidateActive
        selectionWasNonEmpty = candidateActive
        // The composition is dropped when its span has vanished since the last update, or when the
        // cursor is no longer a caret inside the span. For example, with span 4..8 a cursor at 10
        // resets it, and a cursor at 6 keeps it.
        if (composingText.value.isNotEmpty() &&
            (candidateCleared || (candidateActive && (newSelStart != newSelEnd || newSelStart !in candidatesStart..candidatesEnd)))
        ) {
            // finishComposingText leaves the span's letters in the editor as plain text before the
            // engine state is cleared.
            if (candidateActive) composer.connection()?.finishComposingText()
            resetComposition()
        }
        // Only a real move increments selectionRevision, so repeated updates with the same
        // selection do not invalidate pending voice results.
        if (newSelStart != selectionStart || newSelEnd != selectionEnd) {
            selectionStart = newSelStart
            selectionEnd = newSelEnd
            selectionRevision++
        }
        val nextHasSelection = newSelStart >= 0 && newSelEnd >= 0 && newSelStart != newSelEnd
        // assistantEnabled is written only when the presence of a selection flips, so a value set
        // from try extras lasts until then.
        if (nextHasSelection != hasSelection) {
            hasSelection = nextHasSelection
            assistantEnabled.value = nextHasSelection
        }
    }

    private fun commitPolishedText(
        text: String,
        input: String,
        addToDictionary: Boolean,
        inputGeneration: Long,
        expectedSelectionRevision: Long?,
    ) {
        // Copies the fields captured at recording start into locals, so the launched coroutine
        // uses these values even if a new recording overwrites the fields before it runs.
        val userId = userId
        val packageName = keyboardPackage
        val tokenResolver = tokenResolver
        val container = ConfigManager.getInstance(applicationContext)
        if (!userId.isNullOrBlank() &&
            tokenResolver != null &&
            runCatching {
                tokenResolver.resolve(container.uid, container.accessToken.orEmpty())
            }.isSuccess
        ) {
            serviceScope.launch {
                container.recordPolishedVoiceInput(
                    tokenResolver,
                    userId,
                    text,
                    packageName,
                    input,
                    addToDictionary,
                )
            }
        }
        // When a selection revision was captured, any change of editor session or selection since
        // then discards the text with a toast, so it is not written into a different place.
        if (expectedSelectionRevision != null &&
            (inputGeneration != this.inputGeneration || expectedSelectionRevision != selectionRevision)
        ) {
            showToastMessage()
            return
        }
        val currentGeneration = this.inputGeneration
        // Without an expected revision, text from an older generation is still inserted if
        // toggleVoiceRecording re-tagged the session to the current generation and the same
        // package is still focused. Example: recording started in generation 4, the editor
        // restarted to 5 in the same app, and the stop press set recordingSessionId to 5.
        val shouldInsert =
            inputGeneration == currentGeneration ||
                (
                    expectedSelectionRevision == null &&
                        inputActive &&
                        recordingSessionId == currentGeneration &&
                        editorInfo?.packageName == keyboardPackage
                )
        // If inserting is not allowed or commitText returns false, the text goes to the clipboard
        // instead of being lost.
        if (shouldInsert && composer.commitText(text)) return
        val clipboardManager = getSystemService(ClipboardManager::class.java)
        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText("polished_voice_input", text),
        )
    }

    private fun showProcessingFailure() {
        showToastMessage()
    }

    private fun showNoSpeech() {
        Toast.makeText(
            applicationContext,
            getLocalizedString(R.string.error_no_speech),
            Toast.LENGTH_SHORT,
        ).show()
    }

    private fun applyRimeResult(result: RimeState) {
        // Captured before anything changes, so a composition that ends without a commit can be
        // detected below.
        val hadComposing = composingText.value.isNotEmpty()
        val commitText = result.commitText
        val snapshotCandidates = result.candidates
        val snapshotPreedit = result.preedit
        val composition = result.composition
        if (commitText.isNotEmpty()) {
            // Committing first replaces the old composing span with the committed text, and the
            // new composition then follows it.
            composer.commitText(commitText)
        }
        if (composition.isNotEmpty()) {
            // The editor shows the engine's preedit when there is one, and the raw composition
            // otherwise.
            composer.setComposingText(snapshotPreedit.ifEmpty { composition })
        } else if (hadComposing && commitText.isEmpty()) {
            // A composition emptied without a commit, such as deleting its last letter, also
            // clears the editor's composing span.
            composer.setComposingText("")
            composer.connection()?.finishComposingText()
        }
        composingText.value = composition
        displayText.value = snapshotPreedit.ifEmpty { composition }
        candidates.value = snapshotCandidates
        // Exactly 32 candidates marks the page as full, so LoadMoreCandidates may ask for more;
        // fewer means the list is complete.
        hasFullCandidates.value = snapshotCandidates.size == 32
    }

    /**
     * Chinese input needs all three: Chinese enabled in preferences, a layout other than
     * English-only, and the user toggle on.
     */
    internal fun isChineseInputActive(): Boolean = chineseEnabled.value && keyboardMode.value != KeyboardState.EnglishOnly && fullLanguageToggle.value

    private fun resetComposition() {
        if (rimeReady) {
            // The snapshot the engine returns is discarded, because the UI state is cleared
            // directly below; the editor's composing span is left to the caller.
            synchronized(rimeEngine) { RimeEngine.fromStrings(rimeEngine.performAction(3, 0)) }
        }
        composingText.value = ""
        displayText.value = ""
        candidates.value = emptyList()
        hasFullCandidates.value = false
    }

    private fun flushComposition() {
        // Makes the same engine call as SelectCandidate with index 0, up to 16 rounds, stopping
        // when the composition is empty, has no candidates, or stops changing. A partial pick
        // leaves the rest of the letters to compose, and the next round takes the first candidate
        // for those.
        for (i in 0 until 16) {
            if (!rimeReady || composingText.value.isEmpty() || candidates.value.isEmpty()) break
            val previousComposition = composingText.value
            val result = synchronized(rimeEngine) { RimeEngine.fromStrings(rimeEngine.performAction(1, 0)) }
            applyRimeResult(result)
            // An unchanged composition means the engine made no progress, so the loop stops
            // instead of running all 16 rounds.
            if (composingText.value == previousComposition) break
        }
        // Leftover letters, for example when no candidates exist, are committed as raw text after
        // the engine is reset, so nothing typed is lost.
        if (composingText.value.isNotEmpty()) {
            val composition = composingText.value
            resetComposition()
            composer.commitText(composition)
        }
    }

    private fun updateInputState() {
        val info = editorInfo
        keyboardLayoutState.value = keyboardLayoutStateOf(info)
        val smartSwitchPreferences = applicationContext.getSharedPreferences("keyboard_smart_switch", MODE_PRIVATE)
        val smartSwitch = smartSwitchPreferences.getBoolean("enabled", true)
        val config = Triple(info?.inputType ?: 0, info?.imeOptions ?: 0, smartSwitch)
        // Read before any change, so the engine mode below is updated only when the effective
        // Chinese state flips.
        val wasChineseActive = isChineseInputActive()
        val chinese =
            applicationContext.getSharedPreferences("keyboard_full_language", MODE_PRIVATE)
                .getBoolean("chinese_enabled", true)
        if (chineseEnabled.value != chinese) {
            // The composition is committed under the old language before the switch; disabling
            // Chinese also turns the user toggle off.
            flushComposition()
            chineseEnabled.value = chinese
            if (!chinese) fullLanguageToggle.value = false
        }
        if (config != lastInputConfig) {
            lastInputConfig = config
            var mode = KeyboardState.Voice
            // With smart switch off or no editor, the mode stays Voice.
            if (smartSwitch && info != null) {
                val inputType = info.inputType
                // Android's InputType keeps the class in the low four bits and the variation in
                // the bits above; classes 2, 3 and 4 are number, phone and date-time fields.
                val typeClass = inputType and 0xf
                val variation = inputType and 0xff0
                if (typeClass == 2 || typeClass == 3 || typeClass == 4) {
                    mode = KeyboardState.Numbers
                } else if (typeClass == 1 && listOf(32, 208, 16, 128, 224, 144).contains(variation)) {
                    // Email, URI and password fields get the English-only layout.
                    mode = KeyboardState.EnglishOnly
                } else if ((info.imeOptions and 0xff) == 3) {
                    // An editor whose IME action is search (action value 3 under the 0xff mask)
                    // opens on the letter keyboard.
                    mode = KeyboardState.Letters
                }
            }
            keyboardMode.value = mode
            // Incremented even when mode equals the previous value, so the UI sees a fresh layout
            // decision.
            layoutRevision.value = layoutRevision.value + 1
        }
        if (rimeReady && wasChineseActive != isChineseInputActive()) {
            rimeEngine.setChineseMode(isChineseInputActive())
        }
    }

    private fun stopClipboardWatch() {
        // Clearing inputActive makes any poll or listener call that is already queued return
        // early; dismissedClipboardKey is kept, so a dismissed clip stays hidden in the next
        // session.
        inputActive = false
        mainHandler.removeCallbacks(clipboardPollTask)
        if (clipboardListening) {
            clipboardManager.value?.removePrimaryClipChangedListener(clipboardListener)
            clipboardListening = false
        }
        pendingPolishText.value = null
        polishError.value = false
        clipboardKey = null
    }

    private fun refreshClipboardSuggestion() {
        if (!inputActive) return
        // Cancels the earlier scheduled check, so at most one is pending.
        mainHandler.removeCallbacks(clipboardPollTask)
        try {
            val previousClipboardKey = this.clipboardKey
            val clipboard = clipboardManager.value
            val clip = clipboard?.primaryClip
            // An empty clip, a first item without text and blank text all give null.
            val text =
                if (clip?.itemCount == 0) {
                    null
                } else {
                    clip
                }?.getItemAt(0)
                    ?.text
                    ?.toString()
                    ?.takeUnless { it.isBlank() }
            // The key pairs the clip description's timestamp with the text's hash, so new text
            // with the same timestamp still counts as a new clip.
            val key = if (clip == null || text == null) null else clip.description.timestamp to text.hashCode()
            val now = System.currentTimeMillis()
            // The field outlives stopClipboardWatch, which nulls clipboardKey, so
            // clipboardChangedAt restarts only for a clip this code has not seen before.
            if (key != this.previousClipboardKey) {
                this.previousClipboardKey = key
                clipboardChangedAt = now
            }
            // The local previousClipboardKey is the clipboardKey from before this call. A
            // different clip clears a finished save result, but a save in progress stays Saving.
            if (key != previousClipboardKey && polishState.value != ClipboardState.Saving) {
                polishState.value = ClipboardState.Idle
            }
            clipboardKey = key
            // The window starts at the clip's own timestamp when it is positive, else at the time
            // this code first saw the key; for example, timestamp 0 first seen at 1,000,000 ms
            // gives 1,000,000.
            val added = key?.let { it.first.takeIf { v -> v > 0L } } ?: clipboardChangedAt
            // A clipboard suggestion is offered for ten minutes after the clip appeared.
            val remaining = (600_000L - (now - added).coerceAtLeast(0L)).coerceAtLeast(0L)
            // Example: a clip added 120,000 ms ago has 480,000 ms left; after 700,000 ms it has 0
            // and is hidden. A clip time in the future counts as 0 ms elapsed, which leaves the
            // full 600,000.
            pendingPolishText.value = text?.takeUnless { key == dismissedClipboardKey || remaining == 0L }
            if (pendingPolishText.value != null) {
                // Runs the check again exactly when the window closes, and that run hides the
                // suggestion.
                mainHandler.postDelayed(clipboardPollTask, remaining)
            }
            polishError.value = false
        } catch (_: SecurityException) {
            // Without clipboard access the suggestion and key are cleared and the error flag lets
            // the UI offer the settings page.
            pendingPolishText.value = null
            clipboardKey = null
            polishError.value = true
        }
    }

    private fun showToastMessage() {
        // Shows the selection-changed message; this class also uses it for processing, settings
        // and billing failures.
        Toast
            .makeText(
                applicationContext,
                getLocalizedString(R.string.error_selection_changed),
                Toast.LENGTH_SHORT,
            ).show()
    }

    private fun onKeyboardAction(action: KeyboardAction) {
        // Letter, candidate, paging, delete and Enter actions go to the engine only while
        // rimeReady and a composition allow it; every other path commits any pending composition
        // first and then edits the editor directly.
        when (action) {
            is KeyboardAction.InputLetter -> {
                val text = action.text
                if (rimeReady) {
                    val info = editorInfo
                    if (info != null) {
                        val typeClass = info.inputType and 0xf
                        val variation = info.inputType and 0xff0
                        // Password fields bypass Rime.
                        if (typeClass == 2 && variation == 16 || typeClass == 1 && listOf(128, 224, 144).contains(variation)) {
                            flushComposition()
                            composer.commitText(text)
                            return
                        }
                    }
                    // Keys marked commitDirectly skip the engine after the composition is
                    // committed.
                    if (!action.commitDirectly) {
                        val first = text.firstOrNull()
                        // In English mode an uppercase letter goes straight to the editor, while a
                        // lowercase one still goes through the engine; for example "A" is
                        // committed as is.
                        if (!isChineseInputActive() && first != null && Character.isUpperCase(first)) {
                            flushComposition()
                            composer.commitText(text)
                        } else {
                            // The engine receives the code of the lowercased first character, for
                            // example "Q" becomes 'q' (113).
                            val key = text.lowercase(Locale.ROOT).first()
                            val result = synchronized(rimeEngine) { RimeEngine.fromStrings(rimeEngine.performAction(0, key.code)) }
                            // When the engine rejects the key, the composition is committed and
                            // the original text is typed unchanged.
                            if (result.accepted) {
                                applyRimeResult(result)
                            } else {
                                flushComposition()
                                composer.commitText(text)
                            }
                        }
                    } else {
                        flushComposition()
                        composer.commitText(text)
                    }
                } else {
                    flushComposition()
                    composer.commitText(text)
                }
            }
            is KeyboardAction.SelectCandidate -> {
                if (rimeReady && composingText.value.isNotEmpty()) {
                    val result = synchronized(rimeEngine) { RimeEngine.fromStrings(rimeEngine.performAction(1, action.index)) }
                    applyRimeResult(result)
                }
            }
            is KeyboardAction.LoadMoreCandidates -> {
                if (rimeReady && hasFullCandidates.value) {
                    // Stale requests are ignored: the UI's composition and loaded count must match
                    // the current state; for example, 32 loaded with 32 in the list sends 32 to
                    // the engine and appends what comes back.
                    if (action.composition == composingText.value && action.loadedCount == candidates.value.size) {
                        val result =
                            synchronized(rimeEngine) { RimeEngine.fromStrings(rimeEngine.performAction(4, action.loadedCount)) }
                        if (result.accepted) {
                            candidates.value = candidates.value + result.candidates
                        }
                        // Paging stops when the engine rejects the request or returns a page
                        // shorter than 32.
                        hasFullCandidates.value = result.accepted && result.candidates.size == 32
                    }
                }
            }
            is KeyboardAction.CommitText -> {
                // Space with a composition commits it; in Chinese mode the space only confirms and
                // is not typed, while in English it is typed after the committed text.
                if (action.text == " " && rimeReady && composingText.value.isNotEmpty()) {
                    flushComposition()
                    if (!isChineseInputActive()) {
                        composer.commitText(" ")
                    }
                } else {
                    flushComposition()
                    composer.commitText(action.text)
                }
            }
            KeyboardAction.DeleteBackward -> {
                if (rimeReady && composingText.value.isNotEmpty()) {
                    // 65288 is Rime's BackSpace key code.
                    val result = synchronized(rimeEngine) { RimeEngine.fromStrings(rimeEngine.performAction(0, 65288)) }
                    applyRimeResult(result)
                } else {
                    // Without a composition, delete acts on the editor: a selection is replaced
                    // with empty text, otherwise one character before the cursor is removed.
                    val connection = composer.connection()
                    if (connection != null) {
                        val selectedText = connection.getSelectedText(0)
                        if (!selectedText.isNullOrEmpty()) {
                            connection.commitText("", 1)
                        } else {
                            connection.deleteSurroundingText(1, 0)
                        }
                    }
                }
            }
            KeyboardAction.ClearAll -> {
                resetComposition()
                val connection = composer.connection()
                if (connection != null) {
                    // The batch groups select-all and the clear into one edit; endBatchEdit sits
                    // in finally so the batch is always closed, and text is cleared only if
                    // select-all was handled.
                    connection.beginBatchEdit()
                    try {
                        if (connection.performContextMenuAction(android.R.id.selectAll)) {
                            connection.commitText("", 1)
                        }
                    } finally {
                        connection.endBatchEdit()
                    }
                }
            }
            KeyboardAction.ClearComposition -> {
                resetComposition()
                // Discards the composition without committing it, unlike flushComposition.
                composer.setComposingText("")
                composer.connection()?.finishComposingText()
            }
            KeyboardAction.HideKeyboard -> {
                flushComposition()
                requestHideSelf(0)
            }
            KeyboardAction.PerformEnter -> {
                if (composingText.value.isNotEmpty()) {
                    val layout = keyboardLayoutState.value
                    // Uses the same test as the no-composition branch below, where it makes Enter
                    // insert a newline; in that layout Enter commits the raw letters, while other
                    // layouts commit the first candidates.
                    if (layout.actionId == null && layout.action == 1) {
                        val composition = composingText.value
                        resetComposition()
                        composer.commitText(composition)
                    } else {
                        flushComposition()
                    }
                } else {
                    val connection = composer.connection()
                    if (connection != null) {
                        // The layout is rebuilt from the composer's current editorInfo at press
                        // time, not taken from keyboardLayoutState.
                        val layout = keyboardLayoutStateOf(composer.editorInfo())
                        val actionId = layout.actionId
                        if (actionId == null && layout.action == 1) {
                            connection.commitText("\n", 1)
                        } else {
                            // Otherwise the editor action runs, with a custom actionId taking
                            // priority over the layout's action.
                            connection.performEditorAction(actionId ?: layout.action)
                        }
                    }
                }
            }
            KeyboardAction.ToggleInputLanguage -> {
                // Commits the composition under the old language, flips the toggle, then tells a
                // ready engine the new effective mode.
                flushComposition()
                fullLanguageToggle.value = !fullLanguageToggle.value
                if (rimeReady) {
                    rimeEngine.setChineseMode(isChineseInputActive())
                }
            }
            KeyboardAction.ShowAlphabeticKeyboard,
            KeyboardAction.ShowNumberKeyboard,
            KeyboardAction.ShowVoiceKeyboard,
            -> flushComposition()
            KeyboardAction.ToggleCase,
            KeyboardAction.ToggleSymbols,
            -> Unit
        }
    }

    private fun dismissClipboardSuggestion() {
        mainHandler.removeCallbacks(clipboardPollTask)
        // The current clip stays hidden until a clip with a different key appears; the scheduled
        // expiry check is no longer needed.
        dismissedClipboardKey = clipboardKey
        pendingPolishText.value = null
    }

    private fun openAppSettings() {
        polishError.value = false
        // Opens this app's system details page; FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity starts from a service context, and a failing start shows the toast.
        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null),
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (runCatching { startActivity(intent) }.exceptionOrNull() != null) {
            showToastMessage()
        }
    }

    private fun startBilling() {
        // Billing is handed to the Application when it implements BillingHost; a missing host or a
        // thrown error shows the toast.
        val host = applicationContext as? BillingHost
        if (host == null) {
            showToastMessage()
        } else if (runCatching { host.startBilling() }.exceptionOrNull() != null) {
            showToastMessage()
        }
    }

    private fun restoreBilling() {
        // Same delegation as startBilling, but for restoring purchases.
        val host = applicationContext as? BillingHost
        if (host == null) {
            showToastMessage()
        } else if (runCatching { host.restorePurchases() }.exceptionOrNull() != null) {
            showToastMessage()
        }
    }

    private fun saveClipboardToNote(text: String) {
        // A second save while one is running is ignored, and so is text that no longer matches the
        // current suggestion, such as a late tap after the clip changed.
        if (polishState.value == ClipboardState.Saving || text != pendingPolishText.value) return
        val key = clipboardKey ?: return
        val uid = ConfigManager.getInstance(applicationContext).uid
        if (uid != null && !uid.isBlank()) {
            // The Application must implement ErrorReporter to carry out the save; otherwise the
            // state goes straight to Error.
            val saver = applicationContext as? ErrorReporter
            if (saver == null) {
                polishState.value = ClipboardState.Error
            } else {
                // Reuse the request id while the same clip is saved for the same user.
                if (lastPolishKey != key || lastPolishUserId != uid || polishRequestId == null) {
                    lastPolishKey = key
                    lastPolishUserId = uid
                    polishRequestId = generateRequestId()
                }
                val requestId = checkNotNull(polishRequestId)
                // Saving is set before the report call, and the callback receives the clip key and
                // uid this save was started for.
                polishState.value = ClipboardState.Saving
                saver.report(requestId, text, uid, SaveStatusCallback(this, key, uid))
            }
        } else {
            // A blank or missing uid means no one is signed in, so no save is attempted.
            Toast.makeText(this, getLocalizedString(R.string.keyboard_clipboard_sign_in), Toast.LENGTH_SHORT).show()
            polishState.value = ClipboardState.Error
        }
    }

    /**
     * Lifecycle, view-model and saved-state owner that the service drives by hand, so Compose can
     * run inside the IME window. Once DESTROYED, setLifecycleState ignores all further changes, so
     * a late onFinishInputView cannot revive it after onDestroy.
     */
    class ComposeOwner : LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
        private val registry = LifecycleRegistry(this)
        val savedStateController = SavedStateRegistryController.create(this)
        override val viewModelStore = ViewModelStore()
        override val lifecycle: Lifecycle
            get() = registry
        override val savedStateRegistry: SavedStateRegistry
            get() = savedStateController.savedStateRegistry

        fun setLifecycleState(state: Lifecycle.State) {
            if (registry.currentState == Lifecycle.State.DESTROYED) return
            registry.currentState = state
        }
    }

    internal fun toggleVoiceRecording(text: String?) {
        val controller = voiceRecordingController
        // Idle and Error count as not recording; any other state means a session is in progress.
        val recording = controller.state != RecordingState.Idle && controller.state != RecordingState.Error
        // Starting a session captures the user, token resolver and target package that
        // commitPolishedText uses later, and clears any earlier re-tag.
        if (!recording) {
            val container = ConfigManager.getInstance(applicationContext)
            userId = container.uid
            tokenResolver = container.tokenResolver()
            keyboardPackage = editorInfo?.packageName?.takeUnless(String::isBlank) ?: "android_keyboard"
            recordingSessionId = null
        } else if (controller.state == RecordingState.Recording && inputActive && editorInfo?.packageName == keyboardPackage) {
            recordingSessionId = inputGeneration
        }
        val generation = inputGeneration
        val expectedSelectionRevision = selectionRevision
        // The selection is read lazily through the connection, and only when no text was passed
        // and a selection exists.
        val connection = if (text == null && hasSelection) currentInputConnection else null
        val prepareAssistant = text != null || assistantEnabled.value
        val useSelection = text != null || hasSelection
        val selectedText: () -> String? = { text ?: connection?.getSelectedText(0)?.toString() }
        // Evaluated later; true only if neither the input session nor the selection changed since
        // this press.
        val shouldCommit: () -> Boolean = {
            generation == inputGeneration && expectedSelectionRevision == selectionRevision
        }
        // Only from Idle or Error is the old assistant job cancelled and replaced; the new
        // polishing job runs in the controller's scope alongside the recording.
        if (controller.state == RecordingState.Idle || controller.state == RecordingState.Error) {
            controller.assistantSnapshot?.job?.cancel()
            controller.assistantSnapshot =
                if (prepareAssistant) {
                    KeyboardVoiceRecordingController.AssistantSnapshot(
                        controller.container.tokenResolver(),
                        expectedSelectionRevision,
                        controller.scope.async {
                            controller.polishAssistantText(useSelection, selectedText, shouldCommit)
                        },
                        shouldCommit,
                    )
                } else {
                    null
                }
        }
        // Dispatch on the position of the current state in RecordingState.
        when (controller.state.ordinal) {
            0 -> controller.startRecording(generation)
            1, 2 -> Unit
            3 -> controller.stopRecording()
            4, 5, 6, 7 -> controller.reset()
            8 -> {
                val file = controller.recordingFile
                // A stored recording with content is submitted again under a cancel generation
                // incremented before use, so earlier submissions carry an older value; a missing
                // or empty file is dropped and recording restarts.
                if (file != null && file.isFile && file.length() > 0L) {
                    controller.submitSentencePolish(++controller.cancelGeneration, generation, file)
                } else {
                    controller.recordingFile = null
                    controller.uploadFile = null
                    controller.startRecording(generation)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
