/*
 * Composable content for a card: a clipped, padded column at 88% width that holds an inner column
 * with an emoji, a heading, body text and a row of two equally weighted buttons. Each layout node
 * follows one emit sequence: check the applier, start a reusable node, create or reuse it, set its
 * properties, emit its children, then end the node. Both button actions are remembered and rebuilt
 * only when navState or viewModel change. When the composer allows skipping, the whole group is
 * skipped.
 */
package unnamed;


import com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionSheetKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class SettingsContentLambda2 implements Function2 {
    public final CoroutineScope navState;
    public final LoadingState viewModel;

    public SettingsContentLambda2(CoroutineScope navState, LoadingState viewModel) {
        this.navState = navState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // (mask & 3) != 2 is the parameters-changed test, and mask & 1 is passed as the force bit.
        // For example, mask 2 gives false and 0, which lets the composer skip to the group end
        // below.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Modifier chain: full width at 0.88, clipped to the card shape, then
            // FlowDurationOps.withDelay with a colour resource and a rectangle shape, and finally
            // 16 of padding inside.
            Modifier padding = PaddingKt.padding(FlowDurationOps.withDelay(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 0.88f), ColorPalette.shapes.card), ColorResources_androidKt.colorResource(2131099795, composer, 0), RectangleShapeKt.getRectangleShape()), 16.0f);
            Arrangement.ArrangementTop arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion horizontalAlignment = Alignment.INSTANCE.columnAlignment;
            // The same top arrangement and column alignment serve both columns.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
            // The key hash, composition locals and materialized modifier are read before
            // startReusableNode and applied to the node right after it is created or reused.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, padding);
            ComposeUiNode.Companion.getClass();
            // One node constructor is shared by all three nodes emitted here.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A null applier is routed to failInvalidApplier, and the following throw null keeps
            // control from going on in any case.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            } else {
                composer.startReusableNode();
                // A new node is created while inserting; otherwise the existing node at this
                // position is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // Properties are applied in this order: measure policy, composition locals, key
                // hash, deactivated-node check, then modifier.
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
                DurationSettings durationSettings = ColorPalette.durations;
                // The inner column adds 8 of padding inside the outer card's 16.
                Modifier padding2 = PaddingKt.padding(modifierCompanion, 8.0f);
                MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, padding2);
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                } else {
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy2);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
                    // The key hash and the deactivated-node check go through one setKeyHash call
                    // here, where the outer node used two separate calls.
                    NodeUpdater.setKeyHash(keyHash2, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier2);
                    long fontSize = TextUnitKt.getSp(36);
                    TextDecorationSpan textDecorationSpan = TextDecorationSpan.EMPHASIS;
                    // Emoji text at 36 sp, using the EMPHASIS decoration that all three texts
                    // share.
                    ComposeUnits.text("⚡️", null, 0L, fontSize, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
                    // Heading text comes from formatLabel with 12.0f and a string resource, and is
                    // drawn at 20 sp in a colour resource.
                    String formatLabel = LabelFormatter.formatLabel(12.0f, 2132018900, composer, composer, modifierCompanion);
                    long fontSize2 = TextUnitKt.getSp(20);
                    ComposeUnits.text(formatLabel, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), fontSize2, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // Body text uses 16.0f and another resource, drawn at 15 sp in its own colour.
                    String formatLabel2 = LabelFormatter.formatLabel(16.0f, 2132018899, composer, composer, modifierCompanion);
                    long fontSize3 = TextUnitKt.getSp(15);
                    ComposeUnits.text(formatLabel2, null, ColorResources_androidKt.colorResource(2131099922, composer, 0), fontSize3, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    // placePadded with 16.0f sits between the texts and the button row.
                    PaddingLayout.placePadded(composer, modifierCompanion, 16.0f, composer);
                    // The row is arranged from the start with row alignment and uses a bare
                    // modifier.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.INSTANCE.rowAlignment, composer, 0);
                    int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    if (composer.getApplier() == null) {
                        ComposerUtils.failInvalidApplier();
                        throw null;
                    } else {
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3);
                        NodeUpdater.setKeyHash(keyHash3, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier3);
                        // The check always passes for the constant 1.0f, and the clamp below
                        // leaves it at 1.0f. So both buttons get weight 1 and split the row width
                        // equally, apart from the 12-wide spacer.
                        if (!(1.0f > 0.0)) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero");
                        }
                        // fill is true, so the button takes its whole weighted share.
                        LayoutWeightElement firstWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                        String stringResource = ComposeStrings.stringResource(2132018139, composer);
                        long firstTextColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
                        long firstBackgroundColor = ColorResources_androidKt.colorResource(2131099925, composer, 0);
                        // The non-short-circuit | evaluates both changedInstance calls, so the
                        // composer records both inputs on every pass.
                        boolean changed = composer.changedInstance(navState) | composer.changedInstance(viewModel);
                        Object remembered = composer.rememberedValue();
                        Object emptySlot = Composer.Companion.getEmpty();
                        // The action is rebuilt when either input changed or when the slot is
                        // still empty on first composition. Otherwise the stored instance is
                        // reused.
                        if (changed || remembered == emptySlot) {
                            remembered = new FirstButtonAction(navState, viewModel);
                            composer.updateRememberedValue(remembered);
                        }
                        // The first button passes explicit text and background colours.
                        TemplateActionSheetKt.TemplateLanguageSelectedRow(firstWeight, stringResource, false, false, firstTextColor, firstBackgroundColor, (Function0) remembered, composer, 0, 12);
                        // A 12-wide spacer separates the two buttons.
                        FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 12.0f));
                        if (!(1.0f > 0.0)) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement secondWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                        String stringResource2 = ComposeStrings.stringResource(2132018315, composer);
                        // This remembered slot is read after the first button's, so the two
                        // actions keep consecutive slots and their order must stay fixed.
                        boolean changed2 = composer.changedInstance(navState) | composer.changedInstance(viewModel);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == emptySlot) {
                            // The second button runs an IndexedAction built with index 2.
                            remembered2 = new IndexedAction(2, navState, viewModel);
                            composer.updateRememberedValue(remembered2);
                        }
                        // Colours are passed as 0L here, unlike the first button.
                        TemplateActionSheetKt.TemplateLanguageSelectedRow(secondWeight, stringResource2, false, false, 0L, 0L, (Function0) remembered2, composer, 0, 60);
                        // Closes the row. The two endNode calls that follow close the inner column
                        // and then the outer column, the reverse of the order they were opened.
                        composer.endNode();
                    }
                    composer.endNode();
                }
            }
        } else {
            // Skipping keeps every slot from the previous composition, including both remembered
            // actions.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
