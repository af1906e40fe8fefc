/*
 * Draws the input method's keyboard in Compose from state the caller passes in, and sends every
 * press back as a KeyboardAction or one of the callbacks. From top to bottom it stacks an optional
 * clip row, a candidate row while text is composing, the current mode's keys, and a fixed bottom
 * row. The only state it keeps is the shown mode.
 */
package com.lorleto.prirelia.keyboard.ime

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.lorleto.prirelia.R
import unnamed.ClipboardState
import unnamed.KeyboardState
import unnamed.RecordingState

/**
 * Each string is one row, and every character becomes its own key.
 */
private val letterRows = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
/**
 * A pad of four rows of three keys; '.' and ',' are committed as text just like the digits.
 */
private val numberRows = listOf("123", "456", "789", ".0,")
private val keyColor = Color(0xFFFFFFFF)
private val actionKeyColor = Color(0xFFB8C4D6)
private val panelColor = Color(0xFFDDE3EC)
private val micColor = Color(0xFF2F6FDE)
private val micActiveColor = Color(0xFFD93A3A)

/**
 * The voice keyboard's panel: the offered clip, the candidates of the composition, and either the
 * voice panel (the quick phrases and one microphone key) or the letter or number keys, each reporting its action.
 * The mode starts from the service's choice for the field (again whenever layoutRevision moves)
 * and the mode keys switch it here.
 */
@Composable
fun showVoiceInputPanel(
    keyboardMode: KeyboardState,
    layoutRevision: Int,
    quickPhrases: List<String>,
    composingText: String,
    rawInputText: String,
    candidates: List<String>,
    hasFullCandidates: Boolean,
    polishedText: String?,
    polishError: Boolean,
    polishState: ClipboardState,
    recordingState: RecordingState,
    onKeyboardAction: (KeyboardAction) -> Unit,
    onMicClick: () -> Unit,
    onEditQuickPhrases: () -> Unit,
    onOpenKeyboardSettings: () -> Unit,
    onDismissClipboard: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onSaveClipboard: (String) -> Unit,
) {
    // Keyed on layoutRevision: while the revision stays the same, a changed keyboardMode from the
    // caller is ignored and the local choice stands.
    val mode = remember(layoutRevision) { mutableStateOf(keyboardMode) }
    // The action is sent first and then the local mode changes, both in the same click.
    fun show(next: KeyboardState, action: KeyboardAction) {
        onKeyboardAction(action)
        mode.value = next
    }
    Column(Modifier.fillMaxWidth().background(panelColor).padding(4.dp)) {
        // A non-null polishedText wins over polishError. The sign-in key shows only when there is
        // no polished text and polishError is true.
        if (polishedText != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(polishedText, Modifier.weight(1f).padding(4.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Once polishState is Saved, the save key is hidden and only dismiss remains.
                if (polishState != ClipboardState.Saved) {
                    Key(stringResource(R.string.keyboard_save_clip), actionKeyColor) { onSaveClipboard(polishedText) }
                }
                Key(stringResource(R.string.keyboard_dismiss), actionKeyColor, onClick = onDismissClipboard)
            }
        } else if (polishError) {
            Row { Key(stringResource(R.string.keyboard_clipboard_sign_in), actionKeyColor, onClick = onOpenAppSettings) }
        }
        // The row shows rawInputText, not composingText. Each candidate reports its position in
        // the list.
        if (composingText.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(rawInputText, Modifier.padding(4.dp))
                candidates.forEachIndexed { index, candidate ->
                    Key(candidate, keyColor) { onKeyboardAction(KeyboardAction.SelectCandidate(index)) }
                }
                // Sends the composing text and the number of candidates already shown; with five
                // candidates on screen it sends 5.
                if (hasFullCandidates) {
                    Key("…", actionKeyColor) {
                        onKeyboardAction(KeyboardAction.LoadMoreCandidates(composingText, candidates.size))
                    }
                }
            }
        }
        when (mode.value) {
            KeyboardState.Voice -> {
                // Idle shows speak, Recording shows stop, Error shows retry, and any other state
                // falls through to the working label.
                val label = when (recordingState) {
                    RecordingState.Idle -> R.string.keyboard_speak
                    RecordingState.Recording -> R.string.keyboard_stop
                    RecordingState.Error -> R.string.keyboard_retry
                    else -> R.string.keyboard_working
                }
                // The same split sets the colour: Idle and Error use micColor, and every other
                // state uses micActiveColor.
                val active = recordingState != RecordingState.Idle && recordingState != RecordingState.Error
                // Scrolls sideways, so any number of phrases fits. The '+' and settings keys
                // always come after the phrases.
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    quickPhrases.forEach { phrase ->
                        PhraseKey(phrase, keyColor) { onKeyboardAction(KeyboardAction.CommitText(phrase)) }
                    }
                    PhraseKey("+", actionKeyColor, onEditQuickPhrases)
                    PhraseKey(stringResource(R.string.keyboard_settings_title), actionKeyColor, onOpenKeyboardSettings)
                }
                // The caller's height(96.dp) comes before Key's own height(44.dp) in the chain, so
                // the outer size decides the key's height.
                Row { Key(stringResource(label), if (active) micActiveColor else micColor, Modifier.height(96.dp), onClick = onMicClick) }
            }
            KeyboardState.Numbers -> numberRows.forEach { row ->
                Row { row.forEach { c -> Key(c.toString(), keyColor) { onKeyboardAction(KeyboardAction.CommitText(c.toString())) } } }
            }
            // EnglishOnly shares the letter layout, and letters go out with false as InputLetter's
            // second argument.
            KeyboardState.Letters, KeyboardState.EnglishOnly -> letterRows.forEach { row ->
                Row { row.forEach { c -> Key(c.toString(), keyColor) { onKeyboardAction(KeyboardAction.InputLetter(c.toString(), false)) } } }
            }
        }
        // Hides the key for the current mode. Space has weight 3 and every other key weight 1:
        // with two mode keys, Space gets 3/7 of the width. EnglishOnly matches none of the three
        // modes, so all three mode keys show and Space gets 3/8.
        Row {
            if (mode.value != KeyboardState.Letters) Key("ABC", actionKeyColor) { show(KeyboardState.Letters, KeyboardAction.ShowAlphabeticKeyboard) }
            if (mode.value != KeyboardState.Numbers) Key("123", actionKeyColor) { show(KeyboardState.Numbers, KeyboardAction.ShowNumberKeyboard) }
            if (mode.value != KeyboardState.Voice) Key("Mic", actionKeyColor) { show(KeyboardState.Voice, KeyboardAction.ShowVoiceKeyboard) }
            Key("Space", keyColor, Modifier.weight(3f)) { onKeyboardAction(KeyboardAction.CommitText(" ")) }
            Key("Del", actionKeyColor) { onKeyboardAction(KeyboardAction.DeleteBackward) }
            Key("Enter", actionKeyColor) { onKeyboardAction(KeyboardAction.PerformEnter) }
        }
    }
}

@Composable
private fun PhraseKey(label: String, color: Color, onClick: () -> Unit) {
    // Sized to its text rather than weighted, so phrases keep their natural width in the scrolling
    // row. The outer padding leaves a gap between keys, and the inner padding enlarges the tap
    // area.
    Text(
        label,
        Modifier.padding(2.dp).background(color, RoundedCornerShape(6.dp)).clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        maxLines = 1,
    )
}

@Composable
private fun RowScope.Key(label: String, color: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Weight 1 is added after the caller's modifier, so plain keys split the row evenly. The
    // clickable comes after the 2 dp margin, so the tap area is the rounded background only.
    Box(
        modifier.weight(1f).padding(2.dp).height(44.dp)
            .background(color, RoundedCornerShape(6.dp)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, maxLines = 1)
    }
}
