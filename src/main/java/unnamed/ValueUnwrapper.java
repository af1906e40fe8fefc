/*
 * Helpers that pull values out of suppliers and lazy holders, giving null for a null input instead
 * of failing; unwrapAll applies unwrapValue to each element in order.
 */
package unnamed;

public final class ValueUnwrapper {
   private ValueUnwrapper() {
   }

   public static ValueBox unwrapSupplier(BoxSupplier supplier) {
      ValueBox value;
      if (supplier == null) {
         value = null;
      } else {
         value = supplier.get();
      }

      return value;
   }

   public static Object unwrapValue(LazyValue2<?> lazy) {
      Object value;
      if (lazy == null) {
         value = null;
      } else {
         // The lazy value must be a ValueBox, or the cast throws.
         value = ((ValueBox)lazy.get()).unwrap();
      }

      return value;
   }

   public static Object[] unwrapAll(LazyValue2<?>... lazies) {
      Object[] result;
      if (lazies == null) {
         result = null;
      } else {
         int length = lazies.length;
         Object[] values = new Object[length];

         for(int i = 0; i < length; ++i) {
            // Null entries give null results, so the output always has the input's length.
            values[i] = unwrapValue(lazies[i]);
         }

         result = values;
      }

      return result;
   }

   public static ValueBox unwrapTyped(LazyValue2<?> lazy, BoxType type) {
      ValueBox value;
      if (lazy == null) {
         value = null;
      } else {
         // Returns the lazy value cast to ValueBox without unwrapping it.
         value = (ValueBox)lazy.get();
      }

      return value;
   }
}
