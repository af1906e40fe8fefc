/*
 * Singleton modifier element whose create builds a new StateNode each time. It carries no data, so
 * equality is identity with the single INSTANCE and the hash is a fixed constant, and update has
 * nothing to copy.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class NodeStateFactory extends ModifierNodeElement {
   /**
    * The private constructor keeps this the only instance, which the identity-based equals relies
    * on.
    */
   public static final NodeStateFactory INSTANCE = new NodeStateFactory();

   private NodeStateFactory() {
   }

   @Override
   public final Modifier.ModifierNodeImpl create() {
      return new StateNode();
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other == this) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return -659549572;
   }

   @Override
   public final void update(Modifier.ModifierNodeImpl node) {
      // Only checks the node type; there is nothing to update.
      StateNode stateNode = (StateNode)node;
   }
}
