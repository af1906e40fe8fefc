/*
 * BooleanProvider singleton whose get always returns false.
 */
package unnamed;

public final class FalseProvider3 implements BooleanProvider {
   public static final FalseProvider3 INSTANCE = new FalseProvider3();

   @Override
   public final boolean get() {
      return false;
   }
}
