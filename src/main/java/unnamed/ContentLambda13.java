/*
 * Composable content lambda that draws a full-width card. The card is a clipped, bordered column
 * holding a header row with an icon and a title, then a body column with a status line chosen by
 * $isEnabled, two more text lines and a pill-shaped clickable label that calls $onAction. Every
 * layout node is emitted the same way: read the composite key hash and current composition locals,
 * materialize the modifier, check the applier, start the node, create or reuse it, then push the
 * measure policy, locals, key hash and modifier. When the composer reports nothing to do, the
 * whole group is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;


public final class ContentLambda13 implements Function2 {
    public final Function0 $onAction;
    public final boolean $isEnabled;

    public ContentLambda13(Function0 function0, boolean z) {
        this.$onAction = function0;
        this.$isEnabled = z;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The second argument packs change flags; (intValue & 3) != 2 is the usual Compose test
        // that something may have changed, and bit 0 is passed along with it. When shouldExecute
        // is false, the else branch reuses what was emitted last time.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The clip to the card shape comes early in the chain, so everything added after it is
            // drawn inside the card shape; TextModifiers.padded with 24 is applied last.
            Modifier fillWidth = SizeKt.fillMaxWidth(TextModifiers.getOnComposing(modifierCompanion, 36.0f, 0.0f, 2), 1.0f);
            // shapeObj and defaultAboutCardBorder are reused for the action label further down, so
            // the card and the label share one shape set and one border.
            ShapeTokens shapeObj = ColorPalette.shapes;
            Modifier clip = ClipKt.clip(fillWidth, shapeObj.cardShape);
            long color = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            BorderSpec defaultAboutCardBorder = ShapeDefaults.defaultBorder;
            Modifier padded = TextModifiers.padded(FlowDurationOps.withDelay(clip, color, defaultAboutCardBorder), 24.0f);
            Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
            // The outer column stacks its children from the top and centres them horizontally;
            // arrangementTop is reused for the body column.
            MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangementTop, Alignment.Companion.CENTER_HORIZONTAL, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.composed(composer, padded);
            ComposeUiNode.Companion.getClass();
            // One layout-node factory serves all three nodes below. It is only called while the
            // composer is inserting; on recomposition, useNode reuses the existing node instead.
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A null applier means this lambda is not running inside a UI composition.
            // failInvalidApplier reports that, and throw null raises a NullPointerException should
            // it return.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy, locals, key hash and modifier onto the node just started,
            // with the deactivated-node assertion run through reconcile between the key hash and
            // the modifier.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy2);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), composed);

            // Header row: icon and title
            Modifier rowModifier = TextModifiers.getOnComposing(modifierCompanion, 0.0f, 8.0f, 1);
            // The header row lays its children out from the start and centres them vertically.
            MeasurePolicy rowMeasurePolicy = RowMeasurePolicyKt.row(Arrangement.INSTANCE.getStart(), Alignment.Companion.CENTER_VERTICAL, composer, 48);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext1 = composer.getCurrentCompositionLocalMap();
            Modifier composed1 = ComposedModifierKt.composed(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext1);
            // setKeyHash receives the key-hash setter and the deactivated-node assertion together,
            // where the outer column applies them in two separate calls.
            NodeUpdater.setKeyHash(hashCode1, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), composed1);
            // The header icon comes from a drawable resource. The title string that follows comes
            // from SpacedText.spacedString, which is also given the 12 gap and the modifier
            // companion, and is shown at 20sp.
            H264HeaderParser.invoke(ImageResources.load(2131231293, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
            String title = SpacedText.spacedString(12.0f, 2132018850, composer, composer, modifierCompanion);
            ComposeUnits.text(title, null, 0L, TextUnitKt.getSp(20), null, TextDecorationSpan.DEFAULT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            // SpacerPlacement.placePadded with 24 separates the header from the body, as it later
            // separates the status text from the next line.
            SpacerPlacement.placePadded(composer, modifierCompanion, 24.0f, composer);

            // Body column
            Modifier contentModifier = ContentSizeModifiers.withContentSize(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), null, 3);
            // The body column is full width with ContentSizeModifiers.withContentSize applied, and
            // uses the same top arrangement and horizontal centring as the card.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, Alignment.Companion.CENTER_HORIZONTAL, composer, 0);
            int hashCodeOf2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier composed2 = ComposedModifierKt.composed(composer, contentModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext2);
            NodeUpdater.setKeyHash(hashCodeOf2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), composed2);
            // Each branch sits in its own replaceable group with a distinct key. When $isEnabled
            // flips, the composer replaces the old branch's slots rather than matching them
            // against the other text. The two branches differ only in string and colour resource.
            if (this.$isEnabled) {
                composer.startReplaceableGroup(-299593768);
                ComposeUnits.text(Field25519.stringResource(2132017781, composer), null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(15), null, TextDecorationSpan.DEFAULT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-299273011);
                ComposeUnits.text(Field25519.stringResource(2132017778, composer), null, ColorResources_androidKt.colorResource(2131099962, composer, 0), TextUnitKt.getSp(15), null, TextDecorationSpan.DEFAULT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                composer.endReplaceableGroup();
            }
            SpacerPlacement.placePadded(composer, modifierCompanion, 24.0f, composer);
            String stringResource = Field25519.stringResource(2132017782, composer);
            long color1 = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            ComposeUnits.text(stringResource, null, color1, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // LabelFormatter.formatLabel is given 24 and the modifier companion along with the
            // string resource; its result is shown with emphasis.
            String $text = LabelFormatter.formatLabel(24.0f, 2132017786, composer, composer, modifierCompanion);
            long color2 = ColorResources_androidKt.colorResource(2131099962, composer, 0);
            ComposeUnits.text($text, null, color2, TextUnitKt.getSp(15), null, TextDecorationSpan.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // The action label uses a spacer-then-sized modifier, is clipped to the pill shape,
            // and is then coloured and bordered the same way as the card.
            Modifier clip2 = ClipKt.clip(LayoutSpacers.spacerThenSized(modifierCompanion, 24.0f, composer, modifierCompanion, 1.0f), shapeObj.pillShape);
            long color3 = ColorResources_androidKt.colorResource(2131099925, composer, 0);
            Modifier background = FlowDurationOps.withDelay(clip2, color3, defaultAboutCardBorder);
            Function0 onAction = this.$onAction;
            // The click callback is remembered. A new FlowProducer is built only on first
            // composition, when the slot is empty, or when $onAction has changed, so
            // recompositions hand clickable the same callback instance.
            boolean changed = composer.changed(onAction);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FlowProducer(onAction, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // clickable wraps the coloured, clipped background with the remembered callback, and
            // getOnComposing with 13 is applied around that clickable area.
            Modifier clickable = TextModifiers.getOnComposing(ComposeUnits.clickable(background, false, null, null, (Function0) rememberedValue, 15), 0.0f, 13.0f, 1);
            String $text$iv = Field25519.stringResource(2132020246, composer);
            // The label text carries the clickable modifier and a SemanticsRole, so the text
            // itself is the tap target.
            ComposeUnits.text($text$iv, clickable, 0L, TextUnitKt.getSp(15), null, TextDecorationSpan.EMPHASIS, null, 0L, null, new SemanticsRole(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130516);
            composer.endNode();
        } else {
            // Skipping keeps everything emitted last time, so no nodes are started and $onAction
            // is not read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
