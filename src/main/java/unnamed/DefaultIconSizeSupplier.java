/*
 * Supplies a new Dimension of 48.0 on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultIconSizeSupplier implements Function0 {
   @Override
   public final Object invoke() {
      return new Dimension(48.0F);
   }
}
