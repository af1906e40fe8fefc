/*
 * Composable content lambda that emits one layout node: a box aligned top-start, offset from the
 * top by topPadding, with the captured content composed inside it. The node is created on first
 * insertion or reused afterwards, then its measure policy, composition locals, key hash and
 * modifier are written before the children run, and endNode closes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ContentPaddingLayout implements Function2 {
    public final float topPadding;
    public final ComposableLambdaImpl content;

    public ContentPaddingLayout(float f, ComposableLambdaImpl content) {
        this.topPadding = f;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        Composer composer = (Composer) obj;
        // The body is skipped only when the two low bits of the changed mask read 2, meaning
        // unchanged, and bit 0 is clear.
        if (composer.shouldExecute((intValue & 3) != 2, (intValue = (Integer) obj2) & 1)) {
            // Only the top edge gets padding; start, end and bottom are 0.
            Modifier paddedModifier = PaddingKt.j(Modifier.Companion, 0.0f, this.topPadding, 0.0f, 0.0f, 13);
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // Inserting means the node is new in this composition, so the factory builds it;
                // otherwise the existing node at this position is reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
                // The deactivated-node check runs before the modifier is set.
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                // Children are composed only after every node property is set, with an empty
                // changed mask, and before endNode.
                this.content.invoke(composer, 0);
                composer.endNode();
            } else {
                // Without an applier no node can be emitted, so this path fails instead of
                // composing the content.
                ComposerUtils.failInvalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
