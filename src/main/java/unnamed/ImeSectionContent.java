/*
 * Renders the keyboard panel for one ImeSection inside Compose, choosing content by the section's
 * ordinal: 0 shows the voice toolbar, 1 an info section, 2 the save-state content with clipboard
 * data, and 3 the voice status view, while any other ordinal throws. The instance carries
 * everything those contents need as fields, and invoke turns some of them into callbacks cached in
 * the composer's remembered slots. The sectionState, voiceTextState and savedTextState holders are
 * passed into those callbacks, so the callbacks share and mutate the same state across
 * recompositions.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.KeyboardContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ImeSectionContent implements Function3 {
    public final String text;
    public final ClipboardState clipboardState;
    public final Function1 onTextAction;
    public final Function1 onVoiceText;
    public final VoiceRecordingSession voiceSession;
    public final float[] amplitudes;
    public final float amplitude;
    public final Function0 onClose;
    public final KeyboardLayoutState keyboardLayoutState;
    public final Function1 onKeyInput;
    public final boolean keyboardVisible;
    public final Function1 onModeChange;
    public final boolean recording;
    public final Function0 onRecordClick;
    public final Function1 onCandidateSelect;
    public final Function0 onSettingsClick;
    public final Function0 onClipboardClick;
    public final Function0 onUndoClick;
    public final boolean darkTheme;
    public final Function1 onEmojiSelect;
    public final Function0 onDeleteClick;
    /**
     * These shared holders are never used as remember keys, so handing in a new holder instance
     * does not replace callbacks that are already cached.
     */
    public final MutableState sectionState;
    public final MutableState voiceTextState;
    public final MutableState savedTextState;

    public ImeSectionContent(String text, ClipboardState clipboardState, Function1 onTextAction, Function1 onVoiceText, VoiceRecordingSession voiceSession, float[] amplitudes, float amplitude, Function0 onClose, KeyboardLayoutState keyboardLayoutState, Function1 onKeyInput, boolean keyboardVisible, Function1 onModeChange, boolean recording, Function0 onRecordClick, Function1 onCandidateSelect, Function0 onSettingsClick, Function0 onClipboardClick, Function0 onUndoClick, boolean darkTheme, Function1 onEmojiSelect, Function0 onDeleteClick, MutableState sectionState, MutableState voiceTextState, MutableState savedTextState) {
        this.text = text;
        this.clipboardState = clipboardState;
        this.onTextAction = onTextAction;
        this.onVoiceText = onVoiceText;
        this.voiceSession = voiceSession;
        this.amplitudes = amplitudes;
        this.amplitude = amplitude;
        this.onClose = onClose;
        this.keyboardLayoutState = keyboardLayoutState;
        this.onKeyInput = onKeyInput;
        this.keyboardVisible = keyboardVisible;
        this.onModeChange = onModeChange;
        this.recording = recording;
        this.onRecordClick = onRecordClick;
        this.onCandidateSelect = onCandidateSelect;
        this.onSettingsClick = onSettingsClick;
        this.onClipboardClick = onClipboardClick;
        this.onUndoClick = onUndoClick;
        this.darkTheme = darkTheme;
        this.onEmojiSelect = onEmojiSelect;
        this.onDeleteClick = onDeleteClick;
        this.sectionState = sectionState;
        this.voiceTextState = voiceTextState;
        this.savedTextState = savedTextState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ImeSection section = (ImeSection) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        section.getClass();
        // Bits 2 and 4 of changed record whether the section differs from the last composition;
        // when neither is set, the ordinal is compared through the composer, setting 4 if it
        // changed and 2 if not, so changed 0 with an unchanged section becomes 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(section.ordinal()) ? 4 : 2;
        }
        // The first argument is false only when the masked flags equal 18, for example section
        // unchanged (2) plus bit 16; the composer may then skip the body, and the else branch
        // calls skipToGroupEnd to keep what was emitted before.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            int ordinal = section.ordinal();
            if (ordinal == 0) {
                // Each section opens a replace group with its own key, so switching sections
                // discards the old section's remembered slots instead of reusing them by position;
                // every branch closes its group before returning.
                composer.startReplaceGroup(-1015442875);
                // Remembered values are read back in call order, so the sequence of
                // rememberedValue calls inside a branch must stay the same on every recomposition.
                Object rememberedState = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The empty sentinel marks the first composition; this callback captures only
                // sectionState and is never rebuilt after that.
                if (rememberedState == empty) {
                    rememberedState = new ToolbarStateAction(this.sectionState);
                    composer.updateRememberedValue(rememberedState);
                }
                Function0 onStateAction = (Function0) rememberedState;
                Object rememberedSwitch = composer.rememberedValue();
                if (rememberedSwitch == empty) {
                    rememberedSwitch = new SectionSwitchAction(0, this.sectionState);
                    composer.updateRememberedValue(rememberedSwitch);
                }
                // The composer and a constant flag value go last, after the content arguments.
                KeyboardContentKt.VoiceToolbar(this.keyboardLayoutState, this.onKeyInput, this.keyboardVisible, this.onModeChange, this.text, this.recording, this.onRecordClick, this.onCandidateSelect, onStateAction, this.onSettingsClick, this.onClipboardClick, this.onUndoClick, (Function0) rememberedSwitch, this.onClose, this.darkTheme, this.onEmojiSelect, this.voiceSession, this.amplitudes, this.amplitude, this.onDeleteClick, composer, 100663296);
                composer.endReplaceGroup();
            } else if (ordinal != 1) {
                Function1 onVoiceText = this.onVoiceText;
                MutableState voiceTextState = this.voiceTextState;
                if (ordinal == 2) {
                    composer.startReplaceGroup(-1015481071);
                    Object rememberedSave = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (rememberedSave == empty) {
                        rememberedSave = new SaveStateAction(this.sectionState);
                        composer.updateRememberedValue(rememberedSave);
                    }
                    Function0 onSaveAction = (Function0) rememberedSave;
                    String text = this.text;
                    String shownText = text;
                    // A null text is shown as an empty string, but the callbacks built below still
                    // capture the raw, possibly null, this.text.
                    if (text == null) {
                        shownText = "";
                    }
                    // The non-short-circuit | makes both changed calls run on every pass, since
                    // each call records its argument with the composer; the callback is rebuilt
                    // when the text or onTextAction differs, or on first composition.
                    boolean textChanged = composer.changed(text) | composer.changed(this.onTextAction);
                    Object rememberedSwitch = composer.rememberedValue();
                    if (textChanged || rememberedSwitch == empty) {
                        rememberedSwitch = new SwitchingAction2(0, this.text, this.onTextAction);
                        composer.updateRememberedValue(rememberedSwitch);
                    }
                    Function0 onSwitchAction = (Function0) rememberedSwitch;
                    // Keyed on text and onVoiceText only; the three state holders it also captures
                    // are not compared.
                    boolean voiceChanged = composer.changed(this.text) | composer.changed(onVoiceText);
                    Object rememberedRecording = composer.rememberedValue();
                    if (voiceChanged || rememberedRecording == empty) {
                        rememberedRecording = new ClipboardRecordingAction(this.text, onVoiceText, voiceTextState, this.savedTextState, this.sectionState);
                        composer.updateRememberedValue(rememberedRecording);
                    }
                    KeyboardContentKt.SaveStateContent(shownText, onSaveAction, this.clipboardState, onSwitchAction, (Function0) rememberedRecording, composer, 48);
                    composer.endReplaceGroup();
                } else if (ordinal != 3) {
                    // Ordinals outside 0 to 3 reach this throw, built by Errors2.unexpectedCase
                    // from the group key and composer.
                    throw Errors2.unexpectedCase(-1015484870, composer);
                } else {
                    composer.startReplaceGroup(-1015460292);
                    // Reading the state value during composition makes this lambda recompose when
                    // voiceTextState changes, so the status view gets its current text.
                    String value = (String) voiceTextState.getValue();
                    boolean voiceChanged = composer.changed(onVoiceText);
                    Object rememberedText = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (voiceChanged || rememberedText == empty) {
                        rememberedText = new StringCallback(onVoiceText, voiceTextState);
                        composer.updateRememberedValue(rememberedText);
                    }
                    Function0 onTextCallback = (Function0) rememberedText;
                    // The status callback is rebuilt when onClose or text changes; sectionState,
                    // which it also captures, is not a key.
                    boolean closeChanged = composer.changed(this.onClose) | composer.changed(this.text);
                    Object rememberedStatus = composer.rememberedValue();
                    if (closeChanged || rememberedStatus == empty) {
                        rememberedStatus = new VoiceStatusAction(this.onClose, this.sectionState, this.text);
                        composer.updateRememberedValue(rememberedStatus);
                    }
                    KeyboardContentKt.showVoiceStatus(value, this.voiceSession, this.amplitudes, this.amplitude, onTextCallback, (Function0) rememberedStatus, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                // Ordinal 1: the info callback depends only on sectionState and is created once
                // per group.
                composer.startReplaceGroup(-1015485193);
                Object rememberedInfo = composer.rememberedValue();
                if (rememberedInfo == Composer.Companion.getEmpty()) {
                    rememberedInfo = new InfoStateAction(this.sectionState);
                    composer.updateRememberedValue(rememberedInfo);
                }
                KeyboardContentKt.InfoSectionContent((Function0) rememberedInfo, composer, 6);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
