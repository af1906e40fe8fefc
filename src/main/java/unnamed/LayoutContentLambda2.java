/*
 * A Function3 whose variant field picks the body. Variant 0 is composable content: it emits a
 * layout node with a start-arranged, top-aligned row measure policy, then passes 36 to
 * SpacerContent.emit. Any other variant forwards its three arguments to
 * FfiRingClient.pollStopPlayFuture. Arguments arrive as Objects and are cast per variant, so
 * mismatched argument types throw ClassCastException.
 */
package unnamed;


import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LayoutContentLambda2 implements Function3 {
    public final int variant;

    public LayoutContentLambda2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0: {
                Modifier modifier3 = (Modifier) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                // The first argument is false only when bit 4 is set and bit 0 is clear. Flags of
                // 16 give false, so shouldExecute may refuse and the group is skipped, while flags
                // of 0 or 17 give true.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Defaults.top, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, companion);
                    Function0 aVar = ComposeUiNode.Companion.getConstructor();
                    // A node can only be emitted with an applier present; the null case goes to
                    // failInvalidApplier.
                    if (composer.getApplier() == null) {
                        ComposerUtils.failInvalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // On first insertion a new node is built from the ComposeUiNode constructor;
                    // on recomposition the existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(aVar);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are pushed through NodeUpdater in a fixed order: measure
                    // policy, composition locals, key hash, the deactivated-node assertion, then
                    // the modifier.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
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
