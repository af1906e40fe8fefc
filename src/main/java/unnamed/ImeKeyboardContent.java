/*
 * Renders a keyboard area as one column node and fills it with either the main input panel or a
 * secondary panel, chosen on every composition from the enum held in state1. The constructor
 * captures every value the panels need. Compose calls invoke with a composer and change flags;
 * invoke emits the column through the standard node sequence and then forwards the captured
 * values. Ordinal 0 goes to MainPanel. Ordinals 1 to 3 go to SecondaryPanel together with the
 * current values of state2, state3 and state4. Any other ordinal raises an error.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImeKeyboardContent implements Function2 {
    /**
     * The fields from inputState through onFocusChange are passed unchanged, in declaration order,
     * to MainPanel; inputState and onAction also go to SecondaryPanel.
     */
    public final fsj inputState;
    public final Function1 onAction;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean readOnly;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function0 onDone;
    public final n8c keyboardOptions;
    public final Function1 textStyle;
    public final Function1 labelStyle;
    public final Function0 onSelectionChange;
    public final boolean singleLine;
    public final Function1 onCursorMove;
    public final bny colors;
    public final float[] paddings;
    public final float cornerRadius;
    public final Function0 onFocusChange;
    /**
     * The fields from isVisible through isLoading feed only SecondaryPanel, and
     * hasMultipleLanguages and language are first combined into one flag.
     */
    public final boolean isVisible;
    public final boolean hasMultipleLanguages;
    public final gsj language;
    public final List suggestions;
    public final Function0 onSuggestionClick;
    public final String title;
    public final String subtitle;
    public final List items;
    public final boolean isLoading;
    /**
     * These states are read inside invoke rather than at construction, so each composition sees
     * their current values. state1 holds a ysj whose ordinal selects the panel; the other three
     * hold Booleans.
     */
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;

    public ImeKeyboardContent(fsj inputState, Function1 onAction, boolean enabled, Function1 onValueChange, String placeholder, boolean readOnly, Function0 onClick, Function1 onLongClick, Function0 leadingIcon, Function0 trailingIcon, Function0 onDone, n8c keyboardOptions, Function1 textStyle, Function1 labelStyle, Function0 onSelectionChange, boolean singleLine, Function1 onCursorMove, bny colors, float[] paddings, float cornerRadius, Function0 onFocusChange, boolean isVisible, boolean hasMultipleLanguages, gsj language, List suggestions, Function0 onSuggestionClick, String title, String subtitle, List items, boolean isLoading, MutableState state1, MutableState state2, MutableState state3, MutableState state4) {
        this.inputState = inputState;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onDone = onDone;
        this.keyboardOptions = keyboardOptions;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.onSelectionChange = onSelectionChange;
        this.singleLine = singleLine;
        this.onCursorMove = onCursorMove;
        this.colors = colors;
        this.paddings = paddings;
        this.cornerRadius = cornerRadius;
        this.onFocusChange = onFocusChange;
        this.isVisible = isVisible;
        this.hasMultipleLanguages = hasMultipleLanguages;
        this.language = language;
        this.suggestions = suggestions;
        this.onSuggestionClick = onSuggestionClick;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.isLoading = isLoading;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Function0 nodeFactory;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // When the low two bits of changed equal 2, the caller reports no change and the composer
        // may skip; in every other case the body runs. Bit 0 is handed over as well.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Column layout: children are stacked from the top and aligned to the start edge.
            p51$k arrangementTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, composer, 0);
            // The key hash, the composition locals and the materialized modifier are read before
            // the node starts and are written into it right after startReusableNode.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            nodeFactory = ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws when there is no applier, so the throw after it is never
            // reached; a node cannot be emitted without an applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A fresh node is created only while new content is being inserted; on recomposition
            // the existing node is reused. The endNode after the panel closes this node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy, locals, key hash, reconcile step and modifier are applied in
            // this order, all before any child is emitted.
            NodeUpdater.set(composer, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Integer keyHashValue = Integer.valueOf(keyHash);
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            Function1 applyNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, modifier);
            // Reading state1 here makes a change of mode recompose this lambda and switch panels.
            int ordinal = ((ysj) this.state1.getValue()).ordinal();
            fsj inputState = this.inputState;
            Function1 onAction = this.onAction;
            if (ordinal == 0) {
                // Each branch has its own replace-group key, so switching panels replaces the
                // group's contents instead of reusing the other panel's slots.
                composer.startReplaceGroup(-1219562267);
                com.lorleto.prirelia.keyboard.ime.KeyboardPanels.MainPanel(inputState, onAction, this.enabled, this.onValueChange, this.placeholder, this.readOnly, this.onClick, this.onLongClick, this.leadingIcon, this.trailingIcon, this.onDone, this.keyboardOptions, this.textStyle, this.labelStyle, this.onSelectionChange, this.singleLine, this.onCursorMove, this.colors, this.paddings, this.cornerRadius, this.onFocusChange, composer, 0);
                composer.endReplaceGroup();
            } else if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                composer.startReplaceGroup(-1219513724);
                ysj mode = (ysj) this.state1.getValue();
                boolean state2Value = ((Boolean) this.state2.getValue()).booleanValue();
                boolean state3Value = ((Boolean) this.state3.getValue()).booleanValue();
                // The flag is true only when hasMultipleLanguages is set and language is not
                // EnglishOnly; for example, hasMultipleLanguages true with EnglishOnly gives
                // false.
                boolean multiLanguage = this.hasMultipleLanguages && this.language != gsj.EnglishOnly;
                boolean state4Value = ((Boolean) this.state4.getValue()).booleanValue();
                com.lorleto.prirelia.keyboard.ime.KeyboardPanels.SecondaryPanel(inputState, mode, state2Value, state3Value, this.isVisible, multiLanguage, this.suggestions, this.onSuggestionClick, this.title, this.subtitle, this.items, this.isLoading, state4Value, onAction, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Any ordinal outside 0 to 3 is treated as impossible, and qfw.a builds the thrown
                // error using this key and the composer.
                throw qfw.a(-1219563027, composer);
            }
            composer.endNode();
        } else {
            // Skipping keeps the column and panel emitted by the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
