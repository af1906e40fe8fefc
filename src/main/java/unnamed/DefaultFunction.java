/*
 * Subclass of BaseFunction built with argument 0; the static fields INSTANCE and SECOND_INSTANCE
 * hold two separate instances.
 */
package unnamed;

public final class DefaultFunction extends BaseFunction implements DefaultProvider {
   public static final DefaultFunction SECOND_INSTANCE;
   public static final DefaultFunction INSTANCE = new DefaultFunction();

   public DefaultFunction() {
      super(0);
   }

   static {
      SECOND_INSTANCE = new DefaultFunction();
   }
}
