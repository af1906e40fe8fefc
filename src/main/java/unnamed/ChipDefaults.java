/*
 * A modifier node that also implements TreeNode3, with an empty shared Defaults holder.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ChipDefaults extends Modifier.ModifierNodeImpl implements TreeNode3 {
   public static final Defaults DEFAULTS = new Defaults();

   public static final class Defaults {
   }
}
