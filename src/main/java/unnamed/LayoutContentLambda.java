/*
 * Three-argument composable lambda that emits a column layout node, top-arranged and
 * start-aligned, holding one child whose height is the Dp value read from a composition local. It
 * follows Compose's node protocol: start the node, then create or reuse it, then set its measure
 * policy, locals, key hash and modifier, emit the child, and end the node.
 */
package unnamed;


import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class LayoutContentLambda implements TriFunction2 {
   @Override
   public final Object invoke(Object itemArg, Object composerArg, Object changedArg) {
      Modifier it = (Modifier)itemArg;
      Composer composer = (Composer)composerArg;
      int bitmask = (Integer)changedArg;
      // Bits 0 and 4 are checked. Their masked value of 16 with the force bit clear lets
      // shouldExecute skip, keeping the previous node through skipToGroupEnd.
      if (composer.shouldExecute((bitmask & 0x11) != 16, bitmask & 1)) {
         // The measure policy must be computed before startNode because it is a composable call
         // itself.
         MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         // The compound key hash is folded from long to int for the node's setter.
         int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
         Modifier.Companion modifier = Modifier.Companion;
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         // Emitting a layout node needs an applier; without one, composition fails here instead of
         // producing a detached node.
         if (composer.getApplier() == null) {
            Composables.invalidApplier();
            throw null;
         }

         composer.startNode();
         // A new node is constructed only on the first composition of this group; on recomposition
         // the existing node is reused and only the setters below update it.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
         // The resolved locals are set on the node so that modifiers read the same composition
         // locals as this group.
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
         Integer boxedKeyHash = compositeKeyHash;
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedKeyHash);
         // Checked before the modifier is set, so a deactivated reused node is caught before being
         // updated.
         NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
         // The child's height comes from whatever Dp the local holds at this point in the tree; a
         // new value there recomposes this group.
         FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, ((Dp)composer.consume(HomeScreenComposables.stateHolder)).value));
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
