/*
 * Draws a dialog card from a CommonContentDialogRequest as a Compose content lambda. The card is
 * an outer full-width column that is padded, clipped and given a background. Inside it is a column
 * holding an optional 48 icon box, a title, a message, and a row with an optional secondary button
 * and a primary button. Each layout node is emitted in the same order: build the measure policy,
 * read the key hash and locals, materialize the modifier, check the applier, create or reuse the
 * node, then set its four properties. Both click handlers capture the colors scope and the
 * callback and are kept with remember-style slots.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class CardContentComposable implements Function2 {
    public final CommonContentDialogRequest item;
    public final CoroutineScope colors;
    public final DialogActionHandler callback;

    public CardContentComposable(CommonContentDialogRequest item, CoroutineScope colors, DialogActionHandler callback) {
        this.item = item;
        this.colors = colors;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the low two bits of changed equal 2, the pattern Compose uses to
        // mean that nothing changed and skipping is allowed. For example, changed = 2 gives 2 & 3
        // = 2, so shouldExecute is asked with false and the else branch may skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            // Padding is applied before the clip, so the cardShape clip and the background below
            // apply inside the 24 outer inset rather than to the full width.
            Modifier cardModifier = RoundedShape.clip(ComposeUnits.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 24.0F, 0.0F, 2), ColorPalette.shapes.cardShape);
            long cardColor = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            lqq.a rectangleShape = RectangleShapeKt.getRectangleShape();
            // FlowDurationOps.withDelay receives the clipped modifier, the card color and a
            // rectangle shape. Because it is layered after the clip, its drawing keeps to the card
            // shape.
            Modifier backgroundModifier = FlowDurationOps.withDelay(cardModifier, cardColor, rectangleShape);
            ThemeSpacing spacing = ColorPalette.spacing;
            // The 16 padding comes after the background, so the colored area surrounds the content
            // instead of stopping at it.
            Modifier paddedModifier = ComposeUnits.padding(backgroundModifier, 16.0F);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            HorizontalAdapter.HorizontalAdapterAlignKt horizontalAlignment = Alignment.INSTANCE.columnAlignment;
            // Top arrangement and columnAlignment are kept in locals because the inner column
            // reuses them.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            // The key hash and locals are read before startReusableNode, so they describe this
            // call position; the node setters later store them on the node.
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // This constructor and the setters fetched below are reused for every nested node in
            // this lambda.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A missing applier means nodes cannot be inserted here; failInvalidApplier reports
            // that, and the throw only ends control flow.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created; on recomposition the existing node at
            // this slot is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, columnLocalMap);
            Integer columnHashValue = columnHash;
            Function2 setCompositeHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeHash, columnHashValue);
            Function1 applyCompositeHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCompositeHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            // Inner content column: full width with 8 padding, inside the 16-padded card.
            Modifier contentModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 8.0F);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer, setLocalMap, contentLocalMap);
            // setKeyHash folds the hash set and the reconcile call into one call, the same two
            // steps the outer column performs separately.
            NodeUpdater.setKeyHash(contentHash, composer, setCompositeHash, composer, applyCompositeHash);
            NodeUpdater.set(composer, setModifier, contentMaterialized);
            CommonContentDialogRequest item = this.item;
            IconPainter icon = item.icon;
            // Both branches open a replace group with distinct keys, so the slot table stays
            // aligned when icon switches between null and non-null across recompositions.
            if (icon == null) {
                composer.startReplaceGroup(1716900216);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1716900217);
                // A 48 square, clipped with CornerShapes.rounded and given the request's
                // iconBackground color, holds the icon.
                Modifier iconBoxModifier = FlowDurationOps.withDelay(RoundedShape.clip(ComposeUnits.size(modifier, 48.0F), CornerShapes.rounded), item.iconBackground, rectangleShape);
                // The box aligns children with boxAlignment and passes false, so minimum
                // constraints are not propagated to the icon.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.INSTANCE.boxAlignment, false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocalMap, boxLocalMap);
                NodeUpdater.setKeyHash(boxHash, composer, setCompositeHash, composer, applyCompositeHash);
                NodeUpdater.set(composer, setModifier, boxMaterialized);
                // The 24 icon sits inside the 48 box and is drawn with item.iconTint; 440 and 0
                // are Compose change and default flags.
                EmptyIconCompat.render(icon, null, ComposeUnits.size(modifier, 24.0F), item.iconTint, composer, 440, 0);
                // placePadded with 12 runs right after the icon and before the title.
                PaddingLayout.placePadded(composer, modifier, 12.0F, composer);
                Unit iconResult = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            String title = item.title;
            TextDecorationSpan titleWeight = TextDecorationSpan.heading;
            long titleSize = TextUnitKt.getSp(20);
            // The title is drawn at 20 sp with the heading weight and a color resource; the
            // trailing ints are Compose flag masks.
            ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 131026);
            // A 12-high spacer separates the title from the message.
            FieldMath.spacer(composer, ComposeUnits.height(modifier, 12.0F));
            String message = item.message;
            long messageSize = TextUnitKt.getSp(15);
            long messageLineHeight = TextUnitKt.getSp(21);
            // The message is drawn at 15 sp with a 21 sp line height, so each line gets 6 sp of
            // extra leading.
            ComposeUnits.text(message, null, ColorResources_androidKt.colorResource(2131099922, composer, 0), messageSize, null, null, null, 0L, null, null, messageLineHeight, 0, false, 0, 0, null,
                    null, composer, 3072, 6, 130034);
            // placePadded with 16 runs before the button row.
            PaddingLayout.placePadded(composer, modifier, 16.0F, composer);
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // Row children are spaced a fixed 12 apart and placed using RtlCenterAlignment.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement.RowSpacingFixed(12.0F, true, new RtlCenterAlignment()), Alignment.INSTANCE.rowAlignment, composer, 6);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocalMap, rowLocalMap);
            NodeUpdater.setKeyHash(rowHash, composer, setCompositeHash, composer, applyCompositeHash);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            String secondaryText = item.secondaryButtonText;
            CoroutineScope colors = this.colors;
            DialogActionHandler callback = this.callback;
            // This sentinel is what rememberedValue returns for a slot that has never been
            // written; the click handlers compare against it.
            Object emptyMarker = Composer.Companion.getEmpty();
            float weight;
            // With no secondary text only the primary button is emitted; its weight of 1 then
            // fills the whole row.
            if (secondaryText == null) {
                composer.startReplaceGroup(696695640);
                composer.endReplaceGroup();
                weight = 1.0F;
            } else {
                composer.startReplaceGroup(696695641);
                if (!(1.0F > 0.0)) {
                    Preconditions3.fail("invalid weight; must be greater than zero");
                }
                // The weight is clamped to Float.MAX_VALUE and fill is true. With both buttons
                // present, each gets weight 1, so each takes half of the row width minus the 12
                // gap.
                LayoutWeightElement secondaryWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                composer.startReplaceGroup(-19403095);
                long secondaryColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
                composer.endReplaceGroup();
                composer.startReplaceGroup(-19398839);
                long secondaryContentColor = ColorResources_androidKt.colorResource(2131099925, composer, 0);
                composer.endReplaceGroup();
                // Non-short-circuit | makes both changedInstance calls run every time, so each
                // records its slot. The handler is rebuilt only when the scope or callback
                // instance changes.
                boolean keysChanged = composer.changedInstance(colors) | composer.changedInstance(callback);
                Object onSecondaryClick = composer.rememberedValue();
                if (keysChanged || onSecondaryClick == emptyMarker) {
                    onSecondaryClick = new SecondaryButtonClick(colors, callback);
                    composer.updateRememberedValue(onSecondaryClick);
                }
                Function0 secondaryAction = (Function0) onSecondaryClick;
                weight = 1.0F;
                // The secondary button draws its label in one resource color on another resource
                // color, and clicks run the remembered SecondaryButtonClick.
                DialogKt.dialogButton(secondaryWeight, secondaryText, secondaryColor, secondaryContentColor, secondaryAction, composer, 0);
                Unit secondaryResult = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            if (!(1.0F > 0.0)) {
                Preconditions3.fail("invalid weight; must be greater than zero");
            }
            // The primary weight comes from weight, which both branches set to 1.
            LayoutWeightElement primaryWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            String primaryText = item.primaryButtonText;
            ColorValue primaryColorValue = item.primaryButtonColor;
            long primaryColor;
            // When no primary color is given, a default resource color is resolved through
            // groupColor. When one is given, an empty replace group with a different key keeps the
            // group structure matched between the two cases.
            if (primaryColorValue == null) {
                primaryColor = DefaultPluginProvider.groupColor(composer, 161046473, 2131100965, composer);
            } else {
                composer.startReplaceGroup(161045574);
                composer.endReplaceGroup();
                primaryColor = primaryColorValue.value;
            }
            ColorValue primaryContentColorValue = item.primaryButtonContentColor;
            long primaryContentColor;
            // The content color follows the same rule: a fallback resource color when none is
            // given, otherwise the request's value.
            if (primaryContentColorValue == null) {
                primaryContentColor = DefaultPluginProvider.groupColor(composer, 161050411, 2131099920, composer);
            } else {
                composer.startReplaceGroup(161048706);
                composer.endReplaceGroup();
                primaryContentColor = primaryContentColorValue.value;
            }
            // Same remember pattern as the secondary handler, but it builds a PrimaryButtonClick.
            boolean keysChanged = composer.changedInstance(colors) | composer.changedInstance(callback);
            Object onPrimaryClick = composer.rememberedValue();
            if (keysChanged || onPrimaryClick == emptyMarker) {
                onPrimaryClick = new PrimaryButtonClick(colors, callback);
                composer.updateRememberedValue(onPrimaryClick);
            }
            DialogKt.dialogButton(primaryWeight, primaryText, primaryColor, primaryContentColor, (Function0) onPrimaryClick, composer, 0);
            composer.endNode();
            composer.endNode();
        } else {
            // When skipping is allowed, the previously emitted nodes are kept unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
