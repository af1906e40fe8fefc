/*
 * One-argument function that ignores its input and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitInvoker3 implements Function1 {

  @Override
  public final Object invoke(Object it) {
    return Unit.INSTANCE;
  }
}
