/*
 * Composable wrapper that draws a full-width, clipped, tinted and padded box and places the given
 * content inside it. It works out the content's own changed bits, emits one layout node with a box
 * measure policy and then renders the content in it. It skips the group when the bits allow.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class NodeLayoutContent implements Function3 {

	@Override
	public final Object invoke(Object o, Object o1, Object o2) {
		Function2 content = (Function2) o;
		Composer composer = (Composer) o1;
		int changed = (Integer) o2;
		if ((changed & 6) == 0) {
			// When the caller has not reported the content's state (bits for 2 and 4 both clear),
			// the content is compared here: 4 marks it as changed and 2 as unchanged.
			changed |= composer.changedInstance(content) ? 4 : 2;
		}

		// The body runs unless the masked bits equal 18, that is, the content is unchanged (2) and
		// bit 4 is set while bit 0 is clear.
		if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
			Modifier background = FlowDurationOps.background(
					ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ColorPalette.shapes.clipShape),
					ColorResources_androidKt.colorResource(2131099925, composer, 0), ShapeDefaults.rectangle);
			PaletteValue palette = ColorPalette.current;
			// The padding comes after the background in the chain, so the content is inset 16
			// horizontally and 8 vertically inside the tinted area.
			Modifier padded = Paddings.paddingSymmetric(background, 16.0F, 8.0F);
			LayoutPolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.Defaults.boxAlignment, false);
			int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
			androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
			Modifier modifier = ModifierMaterializer.materialize(composer, padded);
			Function0 constructor = ComposeUiNode.Companion.getConstructor();
			// A layout node can be emitted only when there is an applier; without one, this fails
			// before any node is created.
			if (composer.getApplier() == null) {
				ComposerUtils.failInvalidApplier();
				throw null;
			}

			// Emit the layout node and apply its setters.
			composer.startReusableNode();
			// The node is created on first composition and reused on recomposition, and the
			// setters below update it in both cases.
			if (composer.getInserting()) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}

			NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, measurePolicy);
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
			Integer hashKey = keyHash;
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashKey);
			NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
			NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
			// Only the content bits (mask 0xe) are passed on, so the child gets the content's
			// change state and not this group's skip bits.
			BoxScopeContent.render(changed & 0xe, content, composer);
		} else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
