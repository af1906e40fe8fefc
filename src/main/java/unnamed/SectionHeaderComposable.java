/*
 * Composable header that places one section button in a full-width box with equal horizontal
 * padding. It emits the box's layout node directly: it starts a reusable node, creates or reuses
 * it, and sets its measure policy, composition locals, key hash and modifier. It then renders the
 * button as the node's child and ends the node. The button's click action wraps the controller and
 * is remembered across recompositions.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SectionHeaderComposable implements Function2 {
    public final float horizontalPadding;
    public final SectionController controller;

    public SectionHeaderComposable(float horizontalPadding, SectionController controller) {
        this.horizontalPadding = horizontalPadding;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = (Integer) object2;
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping, in
        // which case skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            float padding;
            // The stored padding is applied to both horizontal sides, with nothing above or below.
            Modifier paddedModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), padding = this.horizontalPadding, 0.0F, padding, 0.0F, 10);
            LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(LayoutAlignment.Companion.contentAlignment, false);
            // The composite key hash is folded to an int here and set on the node below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            UiNodeFactory.COMPANION.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier, and without one an error is raised before anything
            // is emitted.
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a node is built from the factory, while on recomposition the
            // existing node is reused and updated by the setters below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer integer = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), integer);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            String label = StringResources_androidKt.stringResource(2132018854, composer, 0);
            SectionController controller = this.controller;
            boolean changed = composer.changed(controller);
            Object remembered = composer.rememberedValue();
            // Reuse the remembered click action unless the controller changed.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SectionClickAction(controller);
                composer.updateRememberedValue(remembered);
            }
            SectionButton.render(0, composer, (Function0) remembered, label);
            // This closes the node opened by startReusableNode, so the button emitted before it
            // becomes that node's child.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
