/*
 * Composable content lambda that emits one layout node measured as a column, top-arranged and
 * start-aligned, with an empty modifier, then calls ColumnSpacer.emit with 120.0F. When nothing
 * has changed and the composer may skip, it jumps to the end of its group and leaves the earlier
 * output in place.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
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


public final class ColumnContent implements Function3 {
    public ColumnContent() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        Composer compose = (Composer) composer;
        int i = (Integer) flags;
        // Runs the body unless the flags mark the inputs as unchanged and the composer allows
        // skipping.
        if (compose.shouldExecute((i & 17) != 16, i & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), compose, 0);
            int keyHash = Long.hashCode(compose.getCompositeKeyHashCode());
            CompositionLocalMap locals = compose.getCurrentCompositionLocalMap();
            Modifier.Companion mcomp = Modifier.Companion;
            Modifier modifier = ComposedModifierKt.materializeModifier(compose, mcomp);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier to attach it to; invalidApplier throws, so the
            // throw after it is never reached.
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused and only the properties set below are
            // applied to it.
            if (compose.getInserting()) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(compose, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(compose, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedKeyHash);
            NodeUpdater.reconcile(compose, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(compose, ComposeUiNode.Companion.getSetModifier(), modifier);
            ColumnSpacer.emit(mcomp, 120.0F, compose, mcomp, compose);
        } else compose.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
