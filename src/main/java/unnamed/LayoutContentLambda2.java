package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

public final class LayoutContentLambda2 implements TriFunction {
    public final int variant;

    public LayoutContentLambda2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0: {
                Modifier3 modifier3 = (Modifier3) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, AlignmentDefaults.Defaults.top, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier4.ModifierCompanion companion = Modifier4.ModifierCompanion.INSTANCE;
                    Modifier4 materialized = ComposeLayout2.materializeModifier(composer, companion);
                    LayoutNode$a aVar = ComposeUiNode.Companion.Constructor;
                    if (composer.getApplier() == null) {
                        ComposerUtils.failInvalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(aVar);
                    } else {
                        composer.useNode();
                    }
                    BooleanFlagFactory.updateIfChanged(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
                    BooleanFlagFactory.updateIfChanged(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
                    Integer keyHash = hashCode;
                    BooleanFlagFactory.updateIfChanged(composer, ComposeUiNode.Companion.SetCompositeKeyHash, keyHash);
                    BooleanFlagFactory.registerCallback(composer, ComposeUiNode.Companion.ApplyOnAttach);
                    BooleanFlagFactory.updateIfChanged(composer, ComposeUiNode.Companion.SetModifier, materialized);
                    DurationSettings durationSettings = ColorPalette.defaults;
                    SpacerContent.emit(companion, 36.0f, composer, companion, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return FfiRingClient.pollStopPlayFuture((Long) first, (UniffiRustFutureContinuationCallback) second, (Long) third);
        }
    }
}
