/*
 * Empty Function0 callback: invoking it does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallable implements Function0 {

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
