/*
 * Lays out a text field as a Compose Function3 taking the inner field content: a full-width row
 * with 12 units of bottom padding holds a weighted, clipped, colored field row and a trailing
 * actions row. The field row shows an icon, then a weighted box where the passed content is drawn,
 * overlaid by a resource placeholder while the text is empty. When the text is non-empty the
 * actions row shows a clickable resource text whose remembered click lambda gets the text state
 * and the selection state. Nodes are emitted by hand in Compose's fixed order, each start matched
 * by an endNode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;


public final class TextFieldSection implements Function3 {
    /**
     * Current field text; its length picks between placeholder and action, and the click lambda
     * receives it.
     */
    public final MutableState text;
    public final ItemSelectionState onValueChange;

    public TextFieldSection(MutableState text, ItemSelectionState onValueChange) {
        this.text = text;
        this.onValueChange = onValueChange;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object contentObj, Object composerObj, Object flagsObj) {
        // If the caller sent no stability bits for content (bits 1 and 2 both clear), flags gain 4
        // when content changed since the last composition or 2 when it did not. E.g. flags 0 with
        // unchanged content becomes 2.
        Function2 content = (Function2) contentObj;
        Composer composer = (Composer) composerObj;
        int flags = ((Integer) flagsObj).intValue();
        content.getClass();
        if ((flags & 6) == 0) {
            flags |= composer.changed(content) ? 4 : 2;
        }
        MutableState textState = this.text;
        // Skipping is possible only when (flags & 19) == 18, that is bits 1 and 4 set and bit 0
        // clear. E.g. flags 18 may skip; flags 20, content changed, forces the body.
        if (!composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            DurationSettings durationSettings = ColorPalette.durationSettings;
            Modifier rowModifier = PaddingKt.paddingSides(fillWidth, 0.0f, 0.0f, 0.0f, 12.0f, 7);
            Arrangement.Horizontal arrangement = Arrangement.horizontalDefault;
            AlignmentTypes.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Both the outer and field rows center children vertically; every node below sets
            // measure policy, locals, key hash and modifier in this same order.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowContext = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            // densitySetter holds the measure-policy setter, modifierSetter the composition-locals
            // setter and measurePolicySetter the modifier setter; each nested node reuses them.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, densitySetter, rowPolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, modifierSetter, rowContext);
            Integer keyHash = hashCode;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHashSetter, keyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, measurePolicySetter, rowMaterialized);
            // The weight is the constant 1, which is positive and below Float.MAX_VALUE, so the
            // element always gets weight 1 and fills the width the row has left.
            if (!(1.0f > 0.0d)) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weightLayout = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            ShapeSet shapes = ColorPalette.shapes;
            // The field row is weighted, clipped to the item shape, given a resource background
            // and 8 units of padding on all sides.
            Modifier clipped = ClipKt.clip(weightLayout, shapes.itemShape);
            long fieldColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            ShapeDefaults.BorderSpec border = ShapeDefaults.defaultBorder;
            Modifier background = FlowDurationOps.withDelay(clipped, fieldColor, border);
            Modifier fieldModifier = PaddingKt.paddingAll(background, 8.0f);
            MeasurePolicy fieldRowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
            int fieldHashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap fieldContext = composer.getCurrentCompositionLocalMap();
            Modifier fieldMaterialized = ComposedModifierKt.materializeModifier(composer, fieldModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, fieldRowPolicy);
            NodeUpdater.set(composer, modifierSetter, fieldContext);
            NodeUpdater.setKeyHash(fieldHashCode, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, fieldMaterialized);
            // A default icon with a resource tint and an 8-wide gap come before the content box.
            TextFieldKt.icon(Icons.defaultIcon(), null, null, ColorResources_androidKt.colorResource(2131099922, composer, 0), composer, 48, 4);
            FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 8.0f));
            float weight = 1.0f;
            if (!(1.0f > 0.0d)) {
                Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
            }
            // The inner box takes the leftover width and aligns children to center-start; the
            // placeholder is emitted after the content, so it is drawn over it at the leading
            // edge.
            LayoutWeightElement boxWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
            int boxHashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap boxContext = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxWeight);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, boxPolicy);
            NodeUpdater.set(composer, modifierSetter, boxContext);
            NodeUpdater.setKeyHash(boxHashCode, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, boxMaterialized);
            // Only bits 1 to 3 of flags are forwarded, so the content gets its own stability bits
            // without bit 0.
            content.invoke(composer, flags & 0xe);
            // Each branch opens a replace group with its own key so Compose tells the placeholder
            // and empty states apart; both close at the shared endReplaceGroup.
            if (((CharSequence) textState.getValue()).length() == 0) {
                composer.startReplaceGroup(-1004671976);
                ComposeUnits.text(Field25512.stringResource(2132019920, composer), null, ColorResources_androidKt.colorResource(2131099922, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(-1046348438);
            }
            composer.endReplaceGroup();
            // These two endNode calls close the inner box and the field row; the outer row stays
            // open for the actions row.
            composer.endNode();
            composer.endNode();
            // The actions row is aligned to center-end through ContentAlignment.align, with its
            // children aligned to the top.
            Modifier actionsModifier = ContentAlignment.align(modifierCompanion, Alignment.Companion.getCenterEnd());
            MeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composer, 0);
            int actionsHashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap actionsContext = composer.getCurrentCompositionLocalMap();
            Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, actionsModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, densitySetter, actionsPolicy);
            NodeUpdater.set(composer, modifierSetter, actionsContext);
            NodeUpdater.setKeyHash(actionsHashCode, composer, compositeKeyHashSetter, composer, applyCheck);
            NodeUpdater.set(composer, measurePolicySetter, actionsMaterialized);
            // The action appears only for non-empty text, under branch keys distinct from the
            // placeholder ones.
            if (((CharSequence) textState.getValue()).length() > 0) {
                composer.startReplaceGroup(-577728880);
                FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 4.0f));
                Modifier clearClip = ClipKt.clip(modifierCompanion, shapes.itemShape);
                ItemSelectionState selectionState = this.onValueChange;
                // The click lambda is rebuilt on first composition or when the selection state
                // changes, and otherwise read back from the slot; the text state is not part of
                // that check.
                boolean changed = composer.changed(selectionState);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new AudioNoteActionLambda(1, textState, selectionState);
                    composer.updateRememberedValue(remembered);
                }
                // Padding comes after clickable in the chain, so the 12 and 8 padding is part of
                // the tappable area, all inside the item-shape clip.
                Modifier clickable = PaddingKt.paddingSymmetric(ComposeUnits.clickable(clearClip, false, null, null, (Function0) remembered, 15), 12.0f, 8.0f);
                ComposeUnits.text(Field25512.stringResource(2132018139, composer), clickable, ColorResources_androidKt.colorResource(2131099962, composer, 0), ColorPalette.durationSettings.fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056);
            } else {
                composer.startReplaceGroup(-620051847);
            }
            composer.endReplaceGroup();
            // These close the actions row and then the outer row, matching the first
            // startReusableNode.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
