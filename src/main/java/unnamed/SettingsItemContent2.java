/*
 * Composable row that lays out a 40-high, full-width, horizontally padded box and fills it from
 * the scope's flags. A copy button appears only when idle without usable clipboard text; a middle
 * area shows a retry prompt, a clipboard confirmation or a mode toggle; and the trailing button is
 * either a recording control or a mode button. The captured callbacks are passed on to clickable
 * modifiers and child composables.
 */
package unnamed;


import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class SettingsItemContent2 implements OwnerScope1 {
    public final ValueHolder7 checkedState;
    public final ValueHolder7 uncheckedState;
    public final Function0 onCopy;
    public final Function0 onEdit;
    public final Function0 onPin;
    public final Function0 onMore;
    public final Function0 onDelete;
    public final Function1 onToggle;
    public final Function0 onArchive;
    public final Function0 onShare;
    public final Function1 onSelect;

    /**
     * The parameters arrive in a different order from the fields: the third goes to onShare, the
     * fourth to onToggle, the fifth to onDelete, the sixth to onMore, the seventh to onPin and the
     * eighth to onArchive.
     */
    public SettingsItemContent2(
        Function0 thunkCallback,
        Function0 thunkCallback2,
        Function0 thunkCallback3,
        Function1 singleParamCallback,
        Function0 thunkCallback4,
        Function0 thunkCallback5,
        Function0 thunkCallback6,
        Function0 thunkCallback7,
        Function1 singleParamCallback2,
        ValueHolder7 valueHolder7,
        ValueHolder7 valueHolder72
    ) {
        this.onCopy = thunkCallback;
        this.onEdit = thunkCallback2;
        this.onShare = thunkCallback3;
        this.onToggle = singleParamCallback;
        this.onDelete = thunkCallback4;
        this.onMore = thunkCallback5;
        this.onPin = thunkCallback6;
        this.onArchive = thunkCallback7;
        this.onSelect = singleParamCallback2;
        this.checkedState = valueHolder7;
        this.uncheckedState = valueHolder72;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        final SwipeToDismissScope editState = (SwipeToDismissScope) p1;
        final ComposerContext composer = (ComposerContext) p2;
        int flags = (Integer) p3;
        // Fails with a NullPointerException on a null scope before any composition work.
        editState.getClass();
        // Without change bits for the scope, records 4 when the composer reports it changed and 2
        // otherwise; the masked check below then decides whether to compose or skip.
        if ((flags & 6) == 0) {
            flags |= (composer.changed(editState) ? 4 : 2);
        }
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            Modifier companion = Modifier.Companion;
            // Fills the width, with height 40 and 16 of horizontal padding; the padded modifier is
            // materialized and set on the node below.
            final Modifier filled = ComposeUnits.height(SizeKt.fillMaxWidth(companion, 1.0f), 40.0f);
            final DurationSettings default1 = ColorPalette.DEFAULT;
            final Modifier padding = PaddingHelpers.paddingHorizontalVertical(filled, 16.0f, 0.0f, 2);
            final Alignment32 box = BoxAlignment.box(Alignment.Companion.getCenter(), false);
            // The composer's compound key hash, narrowed to an int, is stored on the node as its
            // composite key hash.
            final int hash = Long.hashCode(composer.getCompoundKeyHash());
            final CallBuilderFactory compositionContext = composer.getCompositionContext();
            final Modifier composed = ComposedModifierKt.materializeModifier(composer, padding);
            LayoutNodeSetters.Companion.getClass();
            final Function0 constructor = LayoutNodeSetters.Companion.layoutNodeConstructor;
            // Composing needs an applier; without one this fails and the throw after it is never
            // reached.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.validateNode();
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            // Sets, in order, the centered box alignment, the composition context, the key hash
            // and the modifier; these writes must sit between node creation or reuse and endNode.
            NodeUpdater.set(composer, LayoutNodeSetters.Companion.densitySetter, box);
            NodeUpdater.set(composer, LayoutNodeSetters.Companion.modifierSetter, compositionContext);
            final Integer hashValue = hash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), composed);
            final boolean isBusyInsertingNewLine = editState.isBusyInsertingNewLine;
            final boolean isRecording = editState.isRecording;
            final boolean clipboardAccessDenied = editState.clipboardAccessDenied;
            final String clipboardText = editState.clipboardText;
            final boolean assistantModeEnabled = editState.assistantModeEnabled;
            // 1 when clipboard text is available and neither busy nor denied
            final int hasClipboardText = !isBusyInsertingNewLine && !clipboardAccessDenied && clipboardText != null ? 1 : 0;
            final String stringResource = PrireLiaKeyboardContentKt.stringResource(2132019096, composer);
            final Object empty = ComposerContext.Companion.Empty;
            final DefaultSessionFactory instance = DefaultSessionFactory.instance;
            // Shows the copy button only when not busy and without usable clipboard text; for
            // example, not busy with access denied gives hasClipboardText 0 and shows it, while
            // busy hides it.
            if (!isBusyInsertingNewLine && hasClipboardText == 0) {
                // Each branch opens a group with its own key and the empty else-group keeps the
                // group structure balanced, so the composer can tell the two cases apart across
                // recompositions.
                composer.startReplaceableGroup(-63593187);
                final long tint = ((ModifierChain) composer.consume(ComposeLocals.contentColor)).getIconTint();
                final Modifier clip = ClipKt.clip(ComposeUnits.size(instance.transform(companion, Alignment.Companion.getCenterStart()), 40.0f), RoundedShape.DEFAULT);
                final boolean changed = composer.changed(stringResource);
                // The semantics lambda is remembered and rebuilt only when the label string
                // changes or nothing was stored yet.
                Object value = composer.rememberedValue();
                if (changed || value == empty) {
                    value = new ClickAction(stringResource, 0);
                    composer.updateRememberedValue(value);
                }
                // A click on the copy icon calls onCopy.
                PrireLiaKeyboardContentKt.showLoadingIndicator(2131231360, tint,
                        ComposeUnits.clickable(SemanticsHelpers.semantics(clip, false, (Function1) value), false, null, null, this.onCopy, 15),
                        0L, composer, 0, 8);
            }
            else {
                composer.startReplaceableGroup(-1994692673);
            }
            composer.endReplaceableGroup();
            // The middle area takes the first matching case: busy shows nothing, denied access
            // shows the retry prompt, present clipboard text shows the confirmation, and otherwise
            // the mode toggle; for example, denied access with text present shows only the retry
            // prompt.
            if (isBusyInsertingNewLine) {
                composer.startReplaceableGroup(-63579737);
                composer.endReplaceableGroup();
            }
            else if (clipboardAccessDenied) {
                composer.startReplaceableGroup(-63577961);
                PrireLiaKeyboardContentKt.RetryPrompt(this.onEdit, onShare, composer, 0);
                composer.endReplaceableGroup();
            }
            else if (clipboardText != null) {
                composer.startReplaceableGroup(-63570646);
                final Function1 editorHeader2Button2 = this.onToggle;
                // The StringInvocation wrapper pairs onToggle with the clipboard text and is
                // rebuilt when either changes.
                final boolean changed = composer.changed(editorHeader2Button2) | composer.changed(clipboardText);
                Object value = composer.rememberedValue();
                if (changed || value == empty) {
                    value = new StringInvocation(editorHeader2Button2, clipboardText);
                    composer.updateRememberedValue(value);
                }
                // onDelete and onMore go to the confirmation alongside the wrapped toggle.
                PrireLiaKeyboardContentKt.ConfirmDialogContent(clipboardText, (Function0) value, onDelete, this.onMore, composer, 0);
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(-63561409);
                // The toggle gets the current mode flag and onPin.
                PrireLiaKeyboardContentKt.ToggleRow(assistantModeEnabled, onPin, composer, 0);
                composer.endReplaceableGroup();
            }
            // Picks one of two label resources by assistantModeEnabled; it becomes the semantics
            // label of the non-recording button.
            final String stringResource2 = PrireLiaKeyboardContentKt.stringResource(assistantModeEnabled ? 2132018987 : 2132018988, composer);
            final AlignmentValue centerEnd = Alignment.Companion.getCenterEnd();
            // While recording, the trailing button uses the content tint, a second color of that
            // tint at alpha 0.12 and onArchive as its click; otherwise it uses the two colors held
            // by checkedState and uncheckedState.
            if (isRecording) {
                composer.startReplaceableGroup(-1970013945);
                final String stringResource3 = PrireLiaKeyboardContentKt.stringResource(2132018992, composer);
                final CachedValueFactory localColor = ComposeLocals.contentColor;
                final long tint2 = ((ModifierChain) composer.consume(localColor)).getTint();
                final long withAlpha = CalendarColor.withAlpha(((ModifierChain) composer.consume(localColor)).getTint(), 0.12f);
                final Modifier aligned = ComposeUnits.size(instance.transform(companion, centerEnd), 40.0f);
                // In assistant mode a 3-wide border in a resource color is added; since companion
                // is reassigned here, the border joins the clip chain below, and without the mode
                // companion adds nothing.
                if (assistantModeEnabled) {
                    composer.startReplaceableGroup(-63533055);
                    companion = BorderModifiers.border(3.0f, ColorResources_androidKt.colorResource(2131099927, composer, 0), companion, RoundedShape.DEFAULT);
                }
                else {
                    composer.startReplaceableGroup(-63530933);
                }
                composer.endReplaceableGroup();
                final Modifier clip2 = ClipKt.clip(aligned.then(companion), RoundedShape.DEFAULT);
                // Remembered semantics lambda for the recording label, rebuilt only when that
                // label changes.
                final boolean changed = composer.changed(stringResource3);
                Object value2 = composer.rememberedValue();
                if (changed || value2 == empty) {
                    value2 = new StringLabelAction(stringResource3);
                    composer.updateRememberedValue(value2);
                }
                PrireLiaKeyboardContentKt.showLoadingIndicator(2131231483, tint2,
                        ComposeUnits.clickable(SemanticsHelpers.semantics(clip2, false, (Function1) value2), false, null, null, onArchive, 15),
                        withAlpha, composer, 0, 0);
                composer.endReplaceableGroup();
            }
            else {
                composer.startReplaceableGroup(-1969200319);
                final long value5 = ((CalendarColor) checkedState.getValue()).value;
                final long value6 = ((CalendarColor) uncheckedState.getValue()).value;
                final Modifier clip3 = ClipKt.clip(ComposeUnits.size(instance.transform(companion, centerEnd), 40.0f), RoundedShape.DEFAULT);
                final boolean changed = composer.changed(stringResource2);
                Object value7 = composer.rememberedValue();
                if (changed || value7 == empty) {
                    value7 = new SettingsLabelAction(stringResource2);
                    composer.updateRememberedValue(value7);
                }
                // The mode flag, the negated busy flag, an EditorState and onSelect go to
                // ModifierExtensions2.clickable, so the busy state feeds this button's click
                // setup.
                PrireLiaKeyboardContentKt.showLoadingIndicator(2131231311, value5,
                        ModifierExtensions2.clickable(SemanticsHelpers.semantics(clip3, false, (Function1) value7), assistantModeEnabled, !isBusyInsertingNewLine, new EditorState(2), onSelect, 8),
                        value6, composer, 0, 0);
                composer.endReplaceableGroup();
            }
            // Closes the node opened by createNode or useNode above.
            composer.endNode();
        }
        else {
            // When shouldExecute returns false the group's content is skipped unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
