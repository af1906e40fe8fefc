/*
 * Shared provider holding one DefaultFlagValues built when the instance is created. That value
 * sits in a SupplierFactory.Fixed, and get returns it as FlagValues.
 */
package unnamed;

public final class SingletonProvider2 implements ComponentFactory {
   public static final SingletonProvider2 instance = new SingletonProvider2();
   public final SupplierFactory.Fixed lazy;

   public SingletonProvider2() {
      DefaultFlagValues defaults = new DefaultFlagValues();
      lazy = new SupplierFactory.Fixed<>(defaults);
   }

   @Override
   public final Object get() {
      return (FlagValues) lazy.value;
   }
}
