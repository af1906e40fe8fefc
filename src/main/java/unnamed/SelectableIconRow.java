/*
 * The content of one option in a selectable list: a 24dp centered box, then an 8dp spacer, then a
 * text label. The box shows an 18dp tinted icon only when the shared selected state equals this
 * option's flag. The label string depends on the flag alone. When the composer reports nothing to
 * run, the whole group is skipped. The box node is created or reused by hand through the composer,
 * so the start, set and end calls must keep the order shown.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;


public final class SelectableIconRow implements Function3 {
   /**
    * This option's own value; it is compared with selectedState and also picks the label.
    */
   public final boolean selected;
   /**
    * Shared state holding the currently chosen value.
    */
   public final MutableState selectedState;

   public SelectableIconRow(MutableState selectedState, boolean selected) {
      this.selected = selected;
      this.selectedState = selectedState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      FloatFrameMapper scope = (FloatFrameMapper)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // This only checks the scope for null; the scope is not used otherwise.
      scope.getClass();
      // Masking with 17 keeps bits 0 and 4, and only the pattern 16 (bit 4 set, bit 0 clear) lets
      // the body be skipped.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier boxModifier = ComposeUnits.size(modifierCompanion, 24.0F);
         MeasurePolicy measurePolicy = BoxAlignment.measurePolicyFor(Alignment.Companion.getCenter(), false);
         // The composer's long key hash is folded to an int before it is set on the node.
         int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
         ComposeUiNode.companionInstance.getClass();
         Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
         // A node can be emitted only when an applier is present; otherwise the else branch fails.
         if (composer.getApplier() != null) {
            composer.startReusableNode();
            // On first insertion a new node is created; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
               composer.createNode(nodeConstructor);
            } else {
               composer.useNode();
            }

            // The measure policy, locals, key hash and modifier are written to the node before its
            // child content is emitted.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            boolean currentSelection = ((Boolean)this.selectedState.getValue()).booleanValue();
            boolean selected = this.selected;
            // The icon appears when the shared value matches this option's flag, for example when
            // the state is true and selected is true.
            if (currentSelection == selected) {
               // Each branch opens its own replace group with a distinct key, so switching
               // branches replaces the content rather than reusing it.
               composer.startReplaceGroup(-857578296);
               BasePainter painter = PainterResources_androidKt.painterResource(2131231223, composer, 0);
               long tint = ColorResources_androidKt.colorResource(2131099920, composer, 0);
               // The 18dp icon fits inside the 24dp box and is centered by the box's measure
               // policy.
               IconComposables.icon(painter, null, ComposeUnits.size(modifierCompanion, 18.0F), tint, composer, 440, 0);
            } else {
               // With no icon the box stays as an empty 24dp slot, so the label keeps the same
               // position.
               composer.startReplaceGroup(-874287482);
            }

            composer.endReplaceGroup();
            // Closes the box node opened by startReusableNode.
            composer.endNode();
            DurationSettings palette = ColorPalette.defaults;
            // An 8dp-wide gap between the box and the label.
            FieldMath.emitLayoutNode(composer, ComposeUnits.width(modifierCompanion, 8.0F));
            int groupKey;
            int stringId;
            // The label is picked by this option's flag, not by the shared state.
            if (selected) {
               groupKey = -556242840;
               stringId = 2132019054;
            } else {
               groupKey = -556241048;
               stringId = 2132019059;
            }

            // The label uses the same color resource as the icon tint, and every other text
            // argument is left at zero or null.
            ComposeUnits.text(ResourceLookup.stringResourceInGroup(composer, groupKey, stringId, composer), null, ColorResources_androidKt.colorResource(2131099920, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            return Unit.INSTANCE;
         } else {
            ComposerUtils.failInvalidApplier();
            throw null;
         }
      } else {
         // When nothing has changed, the composer keeps this group's previous output.
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
}
