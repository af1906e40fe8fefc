/*
 * Shared ValueBase instance, created once in the static initializer.
 */
package unnamed;

public final class EmptyValue extends ValueBase {
   public static final EmptyValue INSTANCE;

   static {
      EmptyValue instance = new EmptyValue();
      INSTANCE = instance;
   }
}
