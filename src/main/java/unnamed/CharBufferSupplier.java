/*
 * Supplies a new 8192-character array on every call rather than a shared buffer.
 */
package unnamed;

import java.util.function.Supplier;

public final class CharBufferSupplier implements Supplier {
   public final Object get() {
      return new char[8192];
   }
}
