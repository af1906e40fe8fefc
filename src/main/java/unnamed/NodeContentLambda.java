/*
 * Compose content lambda that takes a Modifier and emits a Column layout node with top arrangement
 * and start alignment. Inside it sits a 36-unit Spacer. It builds the measure policy, composite
 * key hash, composition locals and materialized modifier first. It then starts or reuses the
 * layout node and pushes those values into it through NodeUpdater. When the change bits allow
 * skipping, it skips the whole group.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;


public final class NodeContentLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier3 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // A null Modifier throws here; the node itself is built from the plain Modifier.Companion.
        modifier3.getClass();
        // Runs unless bit 16 is set and bit 1 is clear. For example, flags 16 give 16 and allow a
        // skip, while 17 gives 17 and forces a run; bit 1 is also passed as the force flag.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.Companion.Start, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, modifier);
            UiNodeSupport.INSTANCE.getClass();
            Function0 layoutNodeConstructor = UiNodeSupport.ComposeUiNodeCompanion.layoutNodeConstructor;
            // Without an applier, the method never reaches startNode: either the helper or the
            // throw null ends it.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            // Inserting means this group is being composed for the first time, so a new node is
            // created; on recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // The setters run in this order: measure policy, composition locals, key hash,
            // deactivation check, then modifier.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localValues);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(compositeKeyHash));
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
            DurationSettings durationSettings = ColorPalette.palette;
            // The Spacer gets the plain Modifier and a size of 36.0f.
            Spacers.Spacer(modifier, 36.0f, composer, modifier, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
