/*
 * Composable lambda for one lazy-list item that emits a single layout node: full width, padded
 * through ComposeUnits.padding, centered children, holding one 24-unit-sized child drawn by oyp.b.
 * When the change flags allow it, the composer skips the body and keeps the previous output. The
 * node is built by the usual start, create-or-reuse, set-properties, emit-children, end sequence.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;


/**
 * Called by the lazy list with the item scope, the composer and the change-flag int.
 */
public final class ContentColumnComposable implements Function3 {
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        final LazyItemScope scope = (LazyItemScope)o;
        final Composer composer = (Composer)o1;
        final int flags = (Integer)o2;
        scope.getClass();
        // The body must run unless bits 0x11 equal exactly 0x10: flags 0x10 leaves the decision to
        // the composer, while 0x11 or 0x00 forces execution. Bit 0x1 is passed on as the force
        // hint.
        if (composer.shouldExecute((flags & 0x11) != 0x10, flags & 0x1)) {
            final Modifier.Companion modifierCompanion = Modifier.Companion;
            // fillMaxWidth with fraction 1.0 takes the whole width; ComposeUnits.padding then
            // applies its 0 and 48 values under mask 1.
            final Modifier paddedModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 48.0f, 1);
            // The alignment is centered, and false keeps the box from passing minimum constraints
            // on to its child.
            final MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            final Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; invalidApplier reports its absence by throwing.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // emits a box node holding a 24dp progress indicator
            composer.startReusableNode();
            // On first composition a node is created; on recomposition the existing one is reused
            // and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            }
            else {
                composer.useNode();
            }
            // These writes target the node opened above, so they must stay between
            // startReusableNode and endNode.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            final Integer compositeKeyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            // Emitted before endNode, so the 24-unit child becomes this node's child and is
            // centered by its measure policy.
            oyp.b(2.0f, 0, 390, 26, 0L, 0L, composer, ComposeUnits.size(modifierCompanion, 24.0f));
            composer.endNode();
        }
        else {
            // Nothing is emitted; the group keeps what the last execution produced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
