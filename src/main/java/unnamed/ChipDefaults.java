package unnamed;

public final class ChipDefaults extends Modifier4.ModifierNodeImpl implements TreeNode3 {
   public static final Defaults DEFAULTS = new Defaults();

   public static final class Defaults {
   }
}
