/*
 * Composable column body that emits one layout node with a top-arranged column measure policy and
 * then calls SpacerLayout.a with 20.0. The composer decides from the flags whether the body runs.
 * When it runs, the node is created on first insertion or reused on later passes. Its measure
 * policy, composition locals, key hash and modifier are then written through NodeUpdater.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;


public final class NodeLayoutContent2 implements Func3 {


    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ComposeScope3 columnScopeInstance = (ComposeScope3) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        columnScopeInstance.getClass();
        // The first argument is false only when the flag bits under mask 0x11 equal 0x10: flags
        // 0x10 give false, and 0x11 give true. When the body is skipped, skipToGroupEnd moves past
        // the group.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.a.m, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = ModifierMaterializer.c(composer, companion);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, failInvalidApplier is called instead.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // createNode runs only while new content is being inserted. On recomposition,
                // useNode picks up the existing node, so the set calls below update it.
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                Integer num = hashCode;
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), num);
                NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
                AppDimens appDimens = AppDimensHolder.a;
                SpacerLayout.a(companion, 20.0F, composer, companion, composer);
            } else {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
