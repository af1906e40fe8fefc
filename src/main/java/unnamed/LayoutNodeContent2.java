/*
 * Composable lambda taking a modifier, a composer and changed flags that emits one layout node
 * measured as a column, with default vertical arrangement and default horizontal alignment, and
 * then lays out a SpacerLayout. The node setup follows the composer's order: check the applier,
 * start a reusable node, create or reuse it, then push measure policy, composition locals, key
 * hash and modifier through NodeUpdater.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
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
import androidx.compose.foundation.layout.ColumnKt;


public final class LayoutNodeContent2 implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier3 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;

        // Rejects a null modifier argument with a NullPointerException.
        modifier3.getClass();
        // The body runs unless the low bits allow skipping: for intValue 16, 16 & 0x11 is 16, so
        // false is passed and the composer may skip; 17 or 0 give true.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.defaultVertical, Alignment.Companion.defaultHorizontal, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());

            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

            Modifier.Companion companion = Modifier.Companion;
            // The materialized modifier is the empty Modifier.Companion, not the modifier
            // argument.
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);

            ComposeUiNode.Companion.getClass();

            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();

            // A node can only be emitted with an applier; without one the call fails before any
            // node is started.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            composer.startReusableNode();
            // While inserting, a new node is built with the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }

            // Measure policy, locals and key hash are set before the modifier, with the
            // deactivated-node reconcile step between them.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(keyHash));

            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);

            DurationSettings durationSettings = ColorPalette.defaults;
            // The 36.0F value and the empty modifier are passed straight to SpacerLayout.layout.
            SpacerLayout.layout(companion, 36.0F, composer, companion, composer);
        } else {
            // When skipping, the group's earlier output is kept as it is.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
