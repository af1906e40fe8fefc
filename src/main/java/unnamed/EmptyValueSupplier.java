/*
 * Each invoke returns EmptyValues.Holder.INSTANCE and has no other effect.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EmptyValueSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return EmptyValues.Holder.INSTANCE;
  }
}
