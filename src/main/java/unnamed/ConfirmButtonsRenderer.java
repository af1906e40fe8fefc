/*
 * Composable content for a sheet offering two choices. It emits a full-width column clipped to the
 * large shape, with a remembered pointer handler, a color and shape modifier, and padding. It then
 * lays out a 36 spacer, a first titled option, a 24 spacer, a second titled option and a final 48
 * spacer. Both options get click actions built from the same scope and handler, remembered so that
 * they are rebuilt only when either one changes. Remembered values are read by position, so the
 * order of the rememberedValue calls must not change.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ConfirmButtonsRenderer implements Function2 {
    public final CoroutineScope scope;

    public final LoadingStateHolder handler;

    public ConfirmButtonsRenderer(final CoroutineScope scope, final LoadingStateHolder handler) {
        this.scope = scope;
        this.handler = handler;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int intValue = (Integer) changedArg;
        // Masked flags equal to 2 allow shouldExecute to skip the group; the else branch then
        // keeps the last output via skipToGroupEnd.
        if (composer.shouldExecute((intValue & 0x3) != 2, intValue & 1)) {
            final Modifier.Companion default1 = Modifier.Companion;
            final Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(default1, 1.0f), ColorPalette.shapes.large);
            final Unit unit = Unit.INSTANCE;
            Object pointerHandler = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The press handler is stored only when the slot is empty and is never replaced, so
            // one instance lasts for the life of this slot.
            if (pointerHandler == empty) {
                pointerHandler = GetMorePointsHelper.PressHandler.INSTANCE;
                composer.updateRememberedValue(pointerHandler);
            }
            // Builds the column modifier from the inside out: fill width, clip, pointer input,
            // then color and shape, then padding. Because the pointer input is keyed on the
            // constant Unit, no key change ever restarts it.
            final Modifier paddingPartial = PaddingKt.paddingPartial(FlowDurationOps.withDelay(PointerInputModifiers.pointerInput(clipped, unit, (PointerInputEventHandler) pointerHandler), ColorResources_androidKt.colorResource(2131099768, composer, 0), ShapeDefaults.DEFAULT), 24.0f, 0.0f, 2);
            final MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.alignments.center, composer, 48);
            final int intValue2 = Long.hashCode(composer.getCompoundKeyHash());
            final androidx.compose.runtime.CompositionLocalMap currentCompositionContext = composer.getCurrentCompositionLocalMap();
            final Modifier materialize = ComposedModifierKt.materializeModifier(composer, paddingPartial);
            final Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A layout node can only be emitted with an applier; otherwise the helper fails and
            // control never continues.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Creates the node on first composition and reuses it on recomposition. The
            // NodeUpdater calls then refresh its measure policy, locals, key hash and modifier.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionContext);
            final Integer compositeKeyHash = intValue2;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
            final DurationSettings default2 = ColorPalette.DEFAULT;
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(default1, 36.0f));
            final BasePainter painterResource = PainterResources_androidKt.painterResource(2131231426, composer, 0);
            final String stringResource = Field25519.stringResource(2132017925, composer);
            final CoroutineScope scope = this.scope;
            final boolean scopeChanged = composer.changed(scope);
            final LoadingStateHolder handler = this.handler;
            // Uses a non-short-circuit OR so both changed checks always run. Each changed call
            // consumes a slot, and skipping one would misalign later reads.
            final boolean changed = scopeChanged | composer.changed(handler);
            Object firstAction = composer.rememberedValue();
            if (changed || firstAction == empty) {
                firstAction = new ScopedLoadingAction(scope, handler);
                composer.updateRememberedValue(firstAction);
            }
            GetMorePointsHelper.TitledContent(composer, (kotlin.jvm.functions.Function0) firstAction, painterResource, stringResource);
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(default1, 24.0f));
            final BasePainter painterResource2 = PainterResources_androidKt.painterResource(2131231425, composer, 0);
            final String stringResource2 = Field25519.stringResource(2132017847, composer);
            final boolean changed2 = composer.changed(scope) | composer.changed(handler);
            Object secondAction = composer.rememberedValue();
            if (changed2 || secondAction == empty) {
                // Uses the same keys as the first action but builds a different action class.
                secondAction = new LoadingActionSwitch(0, scope, handler);
                composer.updateRememberedValue(secondAction);
            }
            GetMorePointsHelper.TitledContent(composer, (kotlin.jvm.functions.Function0) secondAction, painterResource2, stringResource2);
            SpacerUi.spacer(default1, 48.0f, composer, default1, composer);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
