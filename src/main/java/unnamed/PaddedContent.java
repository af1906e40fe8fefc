/*
 * Composable body that emits one layout node filling the width with centered content, and inside
 * it an action button. The button's label comes from a string resource and its callback wraps the
 * captured DeviceStateHolder. It follows the node protocol inline: start the node, create or reuse
 * it, set its measure policy, locals, key hash and modifier, emit the child, then end the node.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;


public final class PaddedContent implements Function2 {
    public final float padding;
    public final DeviceStateHolder state;

    public PaddedContent(float padding, DeviceStateHolder state) {
        this.padding = padding;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The body runs unless the low two bits of changed equal 2: values 0, 1 and 3 execute,
        // while 2 may skip to the group end. changed & 1 is passed as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            float padding = this.padding;
            // Fills the full width and passes the captured padding as the first and third padding
            // values and 0 as the other two.
            Modifier modifier = PaddingKt.paddingDefault(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), padding, 0.0F, padding, 0.0F, 10);
            // Uses a Box measure policy with center alignment and with propagation of minimum
            // constraints turned off.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // The composite key hash is folded from long to int with Long.hashCode before it is
            // stored on the node.
            int current = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap composition = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node requires an applier; without one, invalidApplier raises the error.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Each startNode must be matched by the endNode below. A node is created only while
            // inserting, and otherwise the existing one is reused.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Pushes the measure policy, composition locals, key hash and materialized modifier
            // into the current node before its child is emitted.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composition);
            Integer hash = current;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            String label = StringResources_androidKt.stringResource(2132018858, composer, 0);
            DeviceStateHolder state = this.state;
            // A new StateCallback is built only when state has changed or nothing has been
            // remembered yet, so the button keeps the same callback across recompositions with the
            // same state.
            boolean stateChanged = composer.changed(state);
            Object result = composer.rememberedValue();
            if (stateChanged || result == Composer.Companion.getEmpty()) {
                result = new StateCallback(state);
                composer.updateRememberedValue(result);
            }
            DeviceScreenKt.ActionButton(0, composer, (Function0) result, label);
            composer.endNode();
        } else {
            // Skipping keeps the previously emitted node and button unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
