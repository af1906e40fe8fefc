/*
 * Composable body, written as a Kotlin Function2 of Composer and change flags, that draws a
 * settings card. The card is a clipped, colored column holding a title and subtitle, one
 * SettingOption row per ComposeOptions entry, and a row of two clickable texts. The selected
 * option lives in selectedState, which is passed to every option's remembered OptionSelectAction
 * and to the second text's SwitchableAction; onLogout is attached directly to the first text.
 * Every layout node opened with startReusableNode must be closed by a matching endNode, in nesting
 * order.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ThemeSettingsContent implements Function2 {
    public final MutableValue selectedState;
    public final Function0 onLogout;
    public final Function1 onDeleteDrafts;

    public ThemeSettingsContent(Function0 clickAction1, Function1 selectingAction1, MutableValue mutableState) {
        this.selectedState = mutableState;
        this.onLogout = clickAction1;
        this.onDeleteDrafts = selectingAction1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low two bits equal to 2 mean the caller reports no changed inputs. If the composer also
        // allows skipping, the else branch keeps the previous output through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The card takes 88% of the available width and is clipped to the card shape before
            // the background is drawn, so the color stays inside that shape.
            Modifier modifier = Backgrounds.background(ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 0.88F), ColorPalette.shapes.cardShape), ColorResources_androidKt.colorResource(2131099768, composer, 0), BasicShapes.rectangle);
            Unit unitValue = Unit.INSTANCE;
            // rememberedValue returns the Empty marker on first composition. Storing the handler
            // at that point gives pointerInput the same instance on every recomposition, and
            // together with the constant Unit key this keeps the input handling from restarting.
            Object p = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (p == emptySlot) {
                p = Renderer.CardPointerHandler.INSTANCE;
                composer.updateRememberedValue(p);
            }
            Modifier progress = PointerInputs.pointerInput(modifier, unitValue, (PointerInputEventHandler) p);
            DurationSettings durations = ColorPalette.durations;
            Modifier modifier3 = Paddings.padding(progress, 16.0F);
            Arrangement.VerticalArrangement arrangement = Arrangement.INSTANCE.getTop();
            BiasAlign.Horizontal horizontal = Alignment.Companion.getStart();

            // Outer column of the card.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontal, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap mCompositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3);
            Function0 mFactory = ComposeUiNode.Companion.getConstructor();
            // A null applier means this composer cannot emit UI nodes; failInvalidApplier reports
            // it and composition stops here.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(mFactory);
            } else {
                composer.useNode();
            }
            // The four setter functions are fetched once and reused for the inner column; the
            // action row fetches them again.
            Function2 set1 = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, set1, measurePolicy);
            Function2 set2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, set2, mCompositionContext);
            Integer keyHash = hashCode;
            Function2 set3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, set3, keyHash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 set4 = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, set4, modifier4);

            // Title and subtitle column.
            Modifier modifier5 = Paddings.paddingWithDefaults(modifierCompanion, 8.0F, 8.0F, 0.0F, 0.0F, 12);
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement, horizontal, composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier6 = ComposedModifierKt.materializeModifier(composer, modifier5);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(mFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, set1, measurePolicy2);
            NodeUpdater.set(composer, set2, compositionContext2);
            NodeUpdates.setKeyHashAndApply(hashCode2, composer, set3, composer, applyCheck);
            NodeUpdater.set(composer, set4, modifier6);
            String stringResource = Field25519.stringResource(2132017837, composer);
            durations = ColorPalette.durations;
            // Font sizes come from ColorPalette.durations: fifth for the title, third for the
            // subtitle, and fourth for both action texts.
            long titleSize = durations.fifth;
            TextDecorationSpan primaryNoteParam6 = TextDecorationSpan.strong;
            ComposeUnits.text(stringResource, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), titleSize, null, primaryNoteParam6, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            String formattedText = LabelFormatter.formatLabel(8.0F, 2132017835, composer, composer, modifierCompanion);
            long subtitleSize = durations.third;
            ComposeUnits.text(formattedText, null, ColorResources_androidKt.colorResource(2131099921, composer, 0), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            // Closes the inner column, so the spacer and option rows that follow become children
            // of the outer column.
            composer.endNode();
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 12.0F));

            // One selectable row per option.
            composer.startReplaceGroup(1943184441);
            Iterator iterator = ComposeOptions.entries.iterator();
            MutableValue mutableState;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // selectedState is copied into mutableState on every pass, including the final
                // one, so the variable is still set after the loop for the second action below.
                mutableState = this.selectedState;
                if (!hasNext) {
                    break;
                }
                ComposeOptions composeOptions = (ComposeOptions) iterator.next();
                boolean selected = mutableState.getValue() == composeOptions;
                String label = Renderer.optionLabel(composeOptions, composer);
                // The select action is rebuilt only when the state object or the option's ordinal
                // changes; otherwise the remembered instance is reused. Each option gets its own
                // remembered slot, in loop order.
                boolean renamed = composer.changed(mutableState) | composer.changed(composeOptions.ordinal());
                Object p3 = composer.rememberedValue();
                if (renamed || p3 == emptySlot) {
                    p3 = new OptionSelectAction(mutableState, composeOptions);
                    composer.updateRememberedValue(p3);
                }
                SettingsAppearanceActivityKt.SettingOption(0, composer, (Function1) p3, label, selected);
                // An 8-unit spacer follows every option, including the last, so the action row
                // sits 8 units below the final option.
                FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifierCompanion, 8.0F));
            }
            composer.endReplaceGroup();

            // Row with the two actions.
            Modifier fillModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 0);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier7 = ComposedModifierKt.materializeModifier(composer, fillModifier);
            Function0 primaryNoteParam2 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(primaryNoteParam2);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext3);
            Integer keyHash3 = hashCode3;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash3);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier7);
            // Weight 1 with fill true makes this node take the row's remaining width, which pushes
            // both texts to the end of the row.
            FieldMath.emitLayoutNode(composer, new LayoutWeightElement(1.0F, true));
            CornerShape cornerShape = CornerShapes.defaultShape;
            // The first text invokes onLogout directly on click. The function object itself is
            // passed, so no remembered wrapper is needed.
            Modifier clickableModifier = ComposeUnits.clickable(ClipKt.clip(modifierCompanion, cornerShape), false, null, null, this.onLogout, 15);
            Modifier paddedModifier = Paddings.padding(clickableModifier, 12.0F);
            String formattedText2 = Field25519.stringResource(2132018139, composer);
            TextDecorationSpan primaryNoteParam5 = TextDecorationSpan.strong;
            durations = ColorPalette.durations;
            long actionSize = durations.fourth;
            ComposeUnits.text(formattedText2, paddedModifier, ColorResources_androidKt.colorResource(2131099962, composer, 0), actionSize, null, primaryNoteParam5, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024);
            Modifier clipped = ClipKt.clip(modifierCompanion, cornerShape);
            Function1 onDeleteDrafts = this.onDeleteDrafts;
            // The wrapper is rebuilt when either onDeleteDrafts or the state object changes, so a
            // new callback from the parent takes effect on the next composition.
            boolean isActive = composer.changed(onDeleteDrafts) | composer.changed(mutableState);
            Object activeChanged = composer.rememberedValue();
            if (isActive || activeChanged == emptySlot) {
                activeChanged = new SwitchableAction(1, onDeleteDrafts, mutableState);
                composer.updateRememberedValue(activeChanged);
            }
            Modifier paddedModifier2 = Paddings.padding(ComposeUnits.clickable(clipped, false, null, null, (Function0) activeChanged, 15), 12.0F);
            String formattedText3 = Field25519.stringResource(2132018371, composer);
            long actionSize2 = durations.fourth;
            ComposeUnits.text(formattedText3, paddedModifier2, ColorResources_androidKt.colorResource(2131099962, composer, 0), actionSize2, null, primaryNoteParam5, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024);
            // These two endNode calls close the action row and then the outer column. Together
            // with the one after the subtitle, they balance the three startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
