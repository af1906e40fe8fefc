/*
 * Composable three-argument lambda that emits one full-width box, padded through
 * ComposeUnits.padding with 24 and then 12 and aligned top-start, containing a LoadingIndicators
 * spinner. The first argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;


public final class PlaceholderContent implements Function3 {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int i = (Integer) o2;
        // The low bits of the changed flags decide whether to emit or skip. With i = 16, (16 & 17)
        // equals 16, so the first argument is false; with i = 17 it is true. When execution is not
        // needed, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            Modifier modifier4G = ComposeUnits.padding(ComposeUnits.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 24.0F, 0.0F, 2), 0.0F, 12.0F, 1);
            MeasurePolicy measurePolicyF = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.AlignmentDefaults.TOP_START, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localValueMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, modifier4G);
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a new layout node is created from the ComposeUiNode
            // constructor; on recomposition the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are applied through
            // NodeUpdater before the spinner is emitted as the box's child, and endNode closes the
            // box.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyF);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localValueMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.init(composer, ComposeUiNode.Companion.deactivationAssertion);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            LoadingIndicators.spinner(0, 1, 0L, composer);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
