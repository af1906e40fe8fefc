/*
 * Builds the ask input bar in Compose: a round stop/loading button, and a text field that mixes
 * typed text, a selected mention, a suggestion popup, voice session status and a press-to-talk
 * gesture. The parent owns the text as a TextFieldValue. AskContent copies it into an
 * InputStateHolder, pushes later values in through InputValueSync after each composition, and
 * reports edits back through dispatchCurrentText, which always calls the newest onSubmit.
 * applySuggestion trims the word being typed before a suggestion is chosen. loadChatTier reads the
 * saved model tier for a conversation from a preferences store.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState
import com.lorleto.prirelia.common.ui.voice.chatModeOf
import com.lorleto.prirelia.common.ui.voice.statusTextOf
import kotlinx.coroutines.flow.first
import unnamed.AskInputDecorator
import unnamed.AskSession
import unnamed.AskTextSizes
import unnamed.ChatMode
import unnamed.InputStateHolder
import unnamed.InputValueSync
import unnamed.KeyEventFilter
import unnamed.MediaFiles
import unnamed.MentionOutputTransformation
import unnamed.PressToTalkConfig
import unnamed.RootWidthTracker
import unnamed.SuggestionItem
import unnamed.SuggestionKeyHandler
import unnamed.SuggestionPopupContent
import unnamed.SuggestionPopupPositionProvider
import unnamed.TextLayoutRecorder
import unnamed.VoicePressEndAction
import unnamed.VoicePressMoveAction
import unnamed.VoicePressStartAction
import unnamed.mentionQueryOf
import unnamed.observeInputInteractions
import unnamed.pressToTalk
import unnamed.stringPreferenceFlow
import unnamed.syncChatPrefix

/**
 * Holds no state of its own; each member is a static function that works only on the values passed
 * to it.
 */
public object AskUiKt {
    /**
     * Draws a 48dp circle whose look and clickability depend on isCompact. When compact, it shows
     * a 20dp spinner and ignores taps. Otherwise it shows a 12dp rounded square and calls onClick
     * when tapped.
     */
    @JvmStatic
    @Composable
    public fun AskLoadingIndicator(modifier: Modifier = Modifier, isCompact: Boolean, onClick: () -> Unit) {
        // The clip comes before the background, so the rectangular background is cut to the
        // circle; swapping the two would paint a square.
        Box(
            modifier = modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(colorResource(2131099795), RectangleShape)
                .clickable(enabled = !isCompact) { onClick() }
        ) {
            if (isCompact) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp).align(Alignment.Center),
                    color = colorResource(2131099920),
                    strokeWidth = 2.dp
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(colorResource(2131099920), RectangleShape)
                        .align(Alignment.Center)
                )
            }
        }
    }

    /**
     * Lays out the whole input bar and wires the parent's callbacks, the session, the suggestion
     * lists and the global voice state into one BasicTextField with a decorator, plus an optional
     * suggestion popup anchored to it.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    public fun AskContent(
        modifier: Modifier = Modifier,
        session: AskSession,
        placeholder: String,
        conversationId: String?,
        focusRequester: FocusRequester,
        state: TextFieldValue,
        isGenerating: Boolean,
        onSubmit: (TextFieldValue) -> Unit,
        selectedItem: SuggestionItem?,
        suggestions: List<SuggestionItem>,
        recentSuggestions: List<SuggestionItem>,
        onItemSelected: (SuggestionItem?) -> Unit,
        onRemoveSelection: () -> Unit,
        onOpenSuggestion: (SuggestionItem) -> Unit,
        onModeChange: (String) -> Unit,
        onSend: () -> Unit,
        voiceDisabled: Boolean,
        showAttachments: Boolean,
        onAttach: () -> Unit,
        onVoiceInput: () -> Unit,
        onVoicePressStart: () -> Unit,
        onVoicePressEnd: (Boolean) -> Unit,
        leadingContent: @Composable () -> Unit,
        trailingContent: @Composable () -> Unit,
        topContent: @Composable () -> Unit,
        bottomContent: @Composable () -> Unit,
        inputLocked: Boolean,
        onVoiceAction: () -> Unit
    ) {
        // The snapshot collector below is started once per inputState, so it reads the callback
        // through this holder to reach the newest onSubmit without being restarted.
        val currentOnSubmit = rememberUpdatedState(onSubmit)
        // Keyed only on session, so `state` seeds the holder just once per session. A new session
        // builds a new holder, which restarts every effect keyed on inputState.
        val inputState = remember(session) { InputStateHolder(state) }
        val scrollState = rememberScrollState()
        val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
        // SideEffect runs after every successful composition. Remembering the sync object on
        // (inputState, state) rebuilds it only when one of those changes.
        SideEffect(remember(inputState, state) { InputValueSync(inputState, state) })
        LaunchedEffect(inputState) {
            // snapshotFlow emits again only when the value it reads changes, so each distinct edit
            // leads to at most one dispatch.
            snapshotFlow { inputState.currentSnapshot() }.collect {
                dispatchCurrentText(inputState, currentOnSubmit)
            }
        }
        val chatSnapshot = session.chatState.value
        // Marker character followed by the selected item's title
        val mention = if (selectedItem != null) "\ue000 " + selectedItem.title + " " else null
        // With no selected item the prefix is empty, so the sync effect below still runs and keys
        // on "" instead of null.
        val prefix = mention ?: ""
        // Restarts, cancelling the previous run, whenever the holder, the chat snapshot or the
        // mention prefix changes.
        LaunchedEffect(inputState, chatSnapshot, prefix) {
            syncChatPrefix(chatSnapshot, inputState, prefix, scrollState, session, textLayout)
        }
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        val view = LocalView.current
        val density = LocalDensity.current
        val imeVisible = WindowInsets.isImeVisible
        // Starts at the root view's current width, which can be 0 before the first layout. The
        // same holder is handed to RootWidthTracker on the outer Box below.
        val rootWidth = remember(view) { mutableIntStateOf(view.rootView.width) }
        val edgePaddingPx = with(density) { 16.dp.roundToPx() }
        // For example, a 1080px root at density 2.625 gives 16dp = 42px of padding, so the popup
        // width is 1080 - 84 = 996px. The floor of 0 keeps a narrow or unmeasured root from giving
        // a negative width.
        val popupWidthPx = (rootWidth.intValue - edgePaddingPx * 2).coerceAtLeast(0)
        val popupWidth = with(density) { popupWidthPx.toDp() }
        val positionProvider = remember(density, edgePaddingPx) {
            SuggestionPopupPositionProvider(edgePaddingPx, with(density) { 12.dp.roundToPx() })
        }
        val voiceState = VoiceSessionManager.state.collectAsState()
        // Voice state counts only when its chat mode is CHAT. In any other mode chatState is null,
        // every phase flag below is false, and the hint comes from statusTextOf(null).
        val chatState = voiceState.value.takeIf { chatModeOf(it) == ChatMode.CHAT }
        val recordingState = chatState as? VoiceSessionState.Recording
        val errorState = chatState as? VoiceSessionState.Error
        val hint = statusTextOf(chatState)
        val isRecordingPhase = chatState is VoiceSessionState.Starting ||
            chatState is VoiceSessionState.Recording ||
            chatState is VoiceSessionState.Paused
        val isProcessingPhase = chatState is VoiceSessionState.Transcribing ||
            chatState is VoiceSessionState.Finishing
        // An Error state also counts as active, so the bar keeps its voice presentation until the
        // error state clears.
        val isVoiceActive = isRecordingPhase || isProcessingPhase || errorState != null
        val isSending = remember { mutableStateOf(false) }
        val isListening = remember { mutableStateOf(false) }
        val textStyle = TextStyle(color = colorResource(2131099920), fontSize = AskTextSizes.input)
        val interactionSource = remember { MutableInteractionSource() }
        val currentOnVoiceAction = rememberUpdatedState(onVoiceAction)
        // When the input is locked, no key filter is attached at all.
        val keyModifier = if (inputLocked) Modifier else Modifier.onKeyEvent(remember { KeyEventFilter(0) })
        val mentionQuery = mentionQueryOf(state)
        val suggestionsDismissed = remember { mutableStateOf(false) }
        val highlightedIndex = remember { mutableIntStateOf(-1) }
        // distinctBy keeps the first item for each id, so an item found in both lists keeps its
        // place from `suggestions`.
        val uniqueCards = remember(suggestions, recentSuggestions) {
            (suggestions + recentSuggestions).distinctBy { it.id }
        }
        // Any new query or list clears a previous dismissal and drops the highlight; -1 means no
        // row is highlighted.
        LaunchedEffect(mentionQuery, suggestions, recentSuggestions) {
            suggestionsDismissed.value = false
            highlightedIndex.intValue = -1
        }
        // The popup needs an active mention query, no dismissal and no item already selected. Once
        // an item is picked, suggestions stop showing.
        val showSuggestions = mentionQuery != null && !suggestionsDismissed.value && selectedItem == null
        LaunchedEffect(interactionSource) {
            observeInputInteractions(interactionSource, context, conversationId)
        }
        Box(
            modifier = modifier
                .fillMaxWidth()
                .onGloballyPositioned(remember(view, rootWidth) { RootWidthTracker(0, view, rootWidth) })
        ) {
            // highlightedIndex and suggestionsDismissed are stable state holders, so they are
            // passed to the handler without being used as keys. The handler sees their current
            // values through them.
            val keyHandler = remember(
                state,
                selectedItem,
                onRemoveSelection,
                showSuggestions,
                uniqueCards,
                coroutineScope,
                context,
                onItemSelected,
                onOpenSuggestion
            ) {
                SuggestionKeyHandler(
                    selectedItem,
                    state,
                    onRemoveSelection,
                    showSuggestions,
                    uniqueCards,
                    highlightedIndex,
                    suggestionsDismissed,
                    coroutineScope,
                    context,
                    onItemSelected,
                    onOpenSuggestion,
                    onSubmit
                )
            }
            // Press-to-talk works only while the keyboard is hidden and voice is allowed, and only
            // from the Idle voice state or while a press is already in progress (isSending).
            val pressEnabled = !imeVisible && !voiceDisabled &&
                (voiceState.value is VoiceSessionState.Idle || isSending.value)
            // The start, move and end actions share the isSending and isListening holders. The
            // start action flags a press in progress, and the end action is given both holders
            // along with onVoicePressEnd.
            val onPressStart = remember(onVoicePressStart, inputState, currentOnSubmit) {
                VoicePressStartAction(isSending, onVoicePressStart, inputState, currentOnSubmit)
            }
            val onPressMove = remember(view) { VoicePressMoveAction(isListening, view) }
            val onPressEnd = remember(onVoicePressEnd) { VoicePressEndAction(onVoicePressEnd, isSending, isListening) }
            val inputModifier = Modifier
                .fillMaxWidth()
                .then(keyModifier)
                .focusRequester(focusRequester)
                .onPreviewKeyEvent(keyHandler)
                .pressToTalk(pressEnabled, onPressStart, onPressMove, onPressEnd, PressToTalkConfig())
            val cursorBrush = SolidColor(colorResource(2131099920))
            // The output transformation exists only while an item is selected, and it is
            // remembered per title and colour so it is rebuilt only when either changes.
            val mentionTransformation = if (selectedItem == null) {
                null
            } else {
                val title = selectedItem.title
                val mentionColor = colorResource(2131099779)
                remember(title, mentionColor) { MentionOutputTransformation(title, mentionColor) }
            }
            // This overload edits inputState.textFieldState directly. The `state` value reaches
            // the field only through the holder and the sync object, never as a value parameter.
            BasicTextField(
                state = inputState.textFieldState,
                modifier = inputModifier,
                enabled = !inputLocked,
                readOnly = false,
                textStyle = textStyle,
                onTextLayout = remember { TextLayoutRecorder(textLayout) },
                interactionSource = interactionSource,
                cursorBrush = cursorBrush,
                outputTransformation = mentionTransformation,
                decorator = AskInputDecorator(
                    isSending,
                    isListening,
                    bottomContent,
                    topContent,
                    session,
                    errorState,
                    isProcessingPhase,
                    hint,
                    context,
                    chatState,
                    inputLocked,
                    currentOnVoiceAction,
                    state,
                    selectedItem,
                    textStyle,
                    placeholder,
                    coroutineScope,
                    inputState,
                    onSubmit,
                    onModeChange,
                    voiceState,
                    isVoiceActive,
                    leadingContent,
                    trailingContent,
                    recordingState,
                    isRecordingPhase,
                    voiceDisabled,
                    showAttachments,
                    onAttach,
                    currentOnSubmit,
                    onVoiceInput,
                    isGenerating,
                    focusManager,
                    onSend
                ),
                scrollState = scrollState
            )
            // Also waits for a positive width, so the popup is not shown before the root view has
            // been measured.
            if (showSuggestions && popupWidth > 0.dp) {
                // The popup is not focusable and has no dismiss handler, so the text field keeps
                // keyboard focus. Dismissal goes only through the suggestionsDismissed flag.
                Popup(
                    popupPositionProvider = positionProvider,
                    onDismissRequest = null,
                    properties = PopupProperties(focusable = false)
                ) {
                    SuggestionPopupContent(
                        suggestions,
                        recentSuggestions,
                        highlightedIndex,
                        popupWidth,
                        onSubmit,
                        state,
                        onItemSelected,
                        coroutineScope,
                        context,
                        onOpenSuggestion,
                        suggestionsDismissed
                    )
                }
            }
        }
    }

    /**
     * Sends the holder's current snapshot to the callback only when changedValue returns a
     * non-null value; a null result reports nothing.
     */
    @JvmStatic
    public fun dispatchCurrentText(state: InputStateHolder, onSubmit: State<(TextFieldValue) -> Unit>) {
        val newState = state.changedValue(state.currentSnapshot())
        if (newState != null) {
            onSubmit.value.invoke(newState)
        }
    }

    /**
     * Used when a suggestion is applied. It hands the parent the trimmed text first, then the
     * chosen item, and finally sets isSending to true.
     */
    @JvmStatic
    public fun applySuggestion(
        onSubmit: (TextFieldValue) -> Unit,
        state: TextFieldValue,
        onItemSelected: (SuggestionItem?) -> Unit,
        isSending: MutableState<Boolean>,
        item: SuggestionItem?
    ) {
        var newState = state
        val selection = state.selection
        // Only a collapsed cursor at the very end of the text triggers trimming. A range selection
        // or a cursor mid-text passes the value through unchanged.
        if (selection.collapsed) {
            val end = selection.end
            val text = state.text
            if (end == text.length) {
                // Drop the word typed right before the cursor
                val head = text.substring(0, end)
                // For example, with "hello @ka" and the cursor at 9, the last space is at 5, so
                // lineStart is 6. The result is "hello " with the cursor at 6. With no whitespace,
                // the index is -1 and the whole text is removed; empty text stays empty.
                val lineStart = head.lastIndexOfAny(charArrayOf(' ', '\n', '\t'), head.lastIndex) + 1
                val newText = text.removeRange(lineStart, end).toString()
                val cursor = lineStart.coerceAtMost(newText.length)
                newState = TextFieldValue(newText, TextRange(cursor, cursor))
            }
        }
        onSubmit(newState)
        onItemSelected(item)
        isSending.value = true
    }

    /**
     * Reads one value from the preferences store and suspends until the flow's first emission.
     */
    @JvmStatic
    public suspend fun loadChatTier(context: Context, conversationId: String?): AskModelTier {
        val dataStore = MediaFiles.getDataStore(context)
        // A null or blank id falls back to the single shared key, so those conversations all share
        // one tier setting.
        val key = if (conversationId != null && !conversationId.isBlank()) "ASK_AGENT_CHAT_TIER_" + conversationId else "ASK_AGENT_CHAT_TIER"
        val raw: String? = stringPreferenceFlow(dataStore, key).first()
        // A missing or unknown stored value, for which fromKey returns null, defaults to Instant.
        return AskModelTier.fromKey(raw) ?: AskModelTier.Instant
    }
}
