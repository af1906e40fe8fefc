/*
 * Composes a full-width surface whose background comes from a remembered BackgroundPainter, then
 * places the keyboard content inside it. The thirty-four constructor values are stored unchanged
 * and forwarded, in the same order, to ImeKeyboardContent, which becomes the surface's content
 * lambda; invoke reads none of them itself. Colours come from the ModifierChain composition local,
 * and spacing and shape come from the default palette.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;

public final class ChipContent implements Function2 {
    public final KeyboardLayoutState layoutState;
    public final Function1 onLayoutEvent;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final String label;
    public final boolean visible;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final ClipboardState clipboardState;
    public final Function1 onTextChange;
    public final Function1 onItemClick;
    public final Function0 onOpen;
    public final boolean expanded;
    public final Function1 onToggle;
    public final VoiceRecordingSession recordingSession;
    public final float[] amplitudes;
    public final float progress;
    public final Function0 onClose;
    public final boolean recording;
    public final boolean paused;
    public final KeyboardState keyboardState;
    public final List items;
    public final Function0 onRetry;
    public final String title;
    public final String subtitle;
    public final List entries;
    public final boolean loading;
    public final MutableState selectionState;
    public final MutableState inputState;
    public final MutableState focusState;
    public final MutableState visibleState;

    /**
     * Parameter order must match ImeKeyboardContent's constructor, because every value is passed
     * straight through. Swapping two parameters of the same type, such as the many Function0
     * handlers, still compiles but wires callbacks to the wrong slots.
     */
    public ChipContent(KeyboardLayoutState layoutState, Function1 onLayoutEvent, boolean enabled, Function1 onValueChange, String label, boolean visible, Function0 onClick, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, ClipboardState clipboardState, Function1 onTextChange, Function1 onItemClick, Function0 onOpen, boolean expanded, Function1 onToggle, VoiceRecordingSession recordingSession, float[] amplitudes, float progress, Function0 onClose, boolean recording, boolean paused, KeyboardState keyboardState, List items, Function0 onRetry, String title, String subtitle, List entries, boolean loading, MutableState selectionState, MutableState inputState, MutableState focusState, MutableState visibleState) {
        this.layoutState = layoutState;
        this.onLayoutEvent = onLayoutEvent;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.label = label;
        this.visible = visible;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.clipboardState = clipboardState;
        this.onTextChange = onTextChange;
        this.onItemClick = onItemClick;
        this.onOpen = onOpen;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.recordingSession = recordingSession;
        this.amplitudes = amplitudes;
        this.progress = progress;
        this.onClose = onClose;
        this.recording = recording;
        this.paused = paused;
        this.keyboardState = keyboardState;
        this.items = items;
        this.onRetry = onRetry;
        this.title = title;
        this.subtitle = subtitle;
        this.entries = entries;
        this.loading = loading;
        this.selectionState = selectionState;
        this.inputState = inputState;
        this.focusState = focusState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // By the Compose convention, low flag bits equal to 2 mean no parameter changed, so the
        // group may be skipped. Flags 2 give 2 & 3 == 2, so shouldExecute is asked with false;
        // flags 0 or 1 force execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            mdv chainLocal = ThemeLocals.modifierChain;
            // The line colour is derived from the chain's content colour by ComposeUnits.copyAlpha
            // with 0.1.
            long lineColor = ComposeUnits.copyAlpha(((ModifierChain) composer.consume(chainLocal)).contentColor(), 0.1F);
            ColorPalette colorPalette = ColorPalettes.DEFAULT;
            float spacing = colorPalette.spacing;
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The non-short-circuit | makes both changed calls run every time, so the composer
            // records both spacing and colour for the next comparison, even when the first already
            // differs.
            boolean changed = composer.changed(spacing) | composer.changed(lineColor);
            Object painter = composer.rememberedValue();
            // A new painter is built on first composition (empty slot) or when either input
            // changed. Otherwise the remembered instance is reused, which keeps the modifier equal
            // across recompositions.
            if (changed || painter == Composer.Companion.getEmpty()) {
                painter = new BackgroundPainter(lineColor, spacing);
                composer.updateRememberedValue(painter);
            }
            // The full-width modifier and the remembered painter are combined by y7f.c and passed
            // to hrv.a with the palette shape and the chain's surface colour. The content is a
            // remembered composable lambda under a fixed key, so the same lambda instance is kept
            // across recompositions while its captured values are refreshed.
            hrv.a(y7f.c(modifier, (Function1) painter), colorPalette.shape, ((ModifierChain) composer.consume(chainLocal)).surfaceColor(), 0L, 0.0f, ComposableLambdaKt.rememberComposableLambda(-899411006, true, new ImeKeyboardContent(this.layoutState, this.onLayoutEvent, this.enabled, this.onValueChange, this.label, this.visible, this.onClick, this.onSelect, this.onDismiss, this.onConfirm, this.onCancel, this.clipboardState, this.onTextChange, this.onItemClick, this.onOpen, this.expanded, this.onToggle, this.recordingSession, this.amplitudes, this.progress, this.onClose, this.recording, this.paused, this.keyboardState, this.items, this.onRetry, this.title, this.subtitle, this.entries, this.loading, this.selectionState, this.inputState, this.focusState, this.visibleState), composer, 0), composer, 1572864, 56);
        } else {
            // Skipping keeps the previously emitted surface and content untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
