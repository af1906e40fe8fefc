/*
 * Composable lambda that draws a hint card: a full-width, clipped, colored column padded by 24,
 * holding an inner column with a large glyph, a heading and a full-width action button. It emits
 * both layout nodes by hand through the Composer. For each node it starts the node, creates or
 * reuses it, and sets the measure policy, composition locals, key hash and modifier. It then emits
 * the children and ends the node. The button callback wraps the view model in a
 * TemplateHintCallback that is remembered across recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;


public final class TemplateHintContent implements Function2 {
    public final TemplateSettingsViewModel viewModel;

    public TemplateHintContent(TemplateSettingsViewModel template) {
        viewModel = template;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The low two bits of the changed flags decide skipping: a value of 2 marks the inputs as
        // unchanged, so shouldExecute may skip the body. Bit 0 is passed through as the second
        // argument.
        if (composer.shouldExecute((3 & (Integer) o2) != 2, 1 & (Integer) o2)) {
            Modifier.Companion modifier = Modifier.Companion;
            // Modifier order matters: padding, then full width, then clip to the card shape, then
            // background. Because background comes after clip, it is drawn inside the card shape.
            Modifier modifier2 = ColumnFallback.background(
                    ShapeModifiers.clip(SizeKt.fillMaxWidth(ComposeUnits.padding(modifier, 24.0f, 0.0f, 2), 1.0f), AppDimensHolder.shapes.cardShape),
                    ColorResources_androidKt.colorResource(2131099795, composer, 0), ComposeUiNode.shape);
            AppDimens.DurationSettings dp = AppDimensHolder.dimens;
            Modifier modifier3 = ComposeUnits.padding(modifier2, 16.0f);
            Arrangement.ArrangementTop arrangement = Arrangement.INSTANCE.getTop();
            AlignmentSpec.HorizontalAlignment alignment = Alignment.instance.start;
            // Measure policy, key hash, locals and the materialized modifier are computed before
            // startNode, because the setters below apply them to the node being emitted.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.NodeSetters.layoutNodeConstructor;
            // Emitting a layout node requires an applier. Without one, failInvalidApplier is
            // called and the throw that follows ends the call.
            if (composer.getApplier() != null) {
                composer.startNode();
                // On first composition the node is created with the layout-node factory. On
                // recomposition the existing node is reused, and the setters update its
                // properties.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composer, measurePolicySetter, measurePolicy);
                Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, localsSetter, localMap);
                Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(composer, compositeKeyHashSetter, compositeKeyHash);
                Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.reconcile(composer, applyCheck);
                Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, modifierSetter, modifier4);
                // The inner column has its own padding of 8 but the same arrangement and
                // alignment, so the outer setters are reused for it.
                Modifier modifier5 = ComposeUnits.padding(modifier, 8.0f);
                MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
                int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifier6 = ComposedModifierKt.materializeModifier(composer, modifier5);
                if (composer.getApplier() != null) {
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, measurePolicySetter, measurePolicy2);
                    NodeUpdater.set(composer, localsSetter, localMap2);
                    NodeUpdater.setKeyHash(compositeKeyHash2, composer, compositeKeyHashSetter, composer, applyCheck);
                    NodeUpdater.set(composer, modifierSetter, modifier6);
                    // The glyph is drawn at 36 sp with padding 6 above the heading.
                    ComposeUnits.text("\ud83d\udece\ufe0f", ComposeUnits.padding(modifier, 6.0f), 0L, TextUnitKt.getSp(36), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131060);
                    String label = LabelFormatter.formatLabel(12.0f, 2132017861, composer, composer, modifier);
                    long fontSize = TextUnitKt.getSp(20);
                    TextDecorationSpan textDecoration = TextDecorationSpan.emphasized;
                    // The heading is drawn at 20 sp with the emphasized decoration and a color
                    // taken from resources.
                    ComposeUnits.text(label, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), fontSize, null, textDecoration, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // A spacer of 16 separates the heading from the button.
                    PaddingLayout.spacer(composer, modifier, 16.0f, composer);
                    Modifier modifier7 = SizeKt.fillMaxWidth(modifier, 1.0f);
                    String buttonText = StringResources_androidKt.stringResource(2132017849, composer, 0);
                    TemplateSettingsViewModel hintViewModel = viewModel;
                    // The callback is rebuilt only when the view model instance changes or nothing
                    // is remembered yet. Recompositions otherwise hand the button the same lambda.
                    boolean changed = composer.changedInstance(hintViewModel);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == Composer.Companion.getEmpty()) {
                        callback = new TemplateHintCallback(hintViewModel, 0);
                        composer.updateRememberedValue(callback);
                    }
                    // The button fills the width, and clicking it runs the remembered
                    // TemplateHintCallback.
                    com.lorleto.prirelia.common.ui.note.detail.template.TemplatePagerActionSheet.actionButton(modifier7, buttonText, false, false, 0L, 0L, (Function0) callback, composer, 6, 60);
                    // This closes the inner column, and the endNode below closes the outer one,
                    // keeping starts and ends balanced.
                    composer.endNode();
                } else {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.endNode();
            } else {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
        } else {
            // Skipping leaves the card emitted by the last composition unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
