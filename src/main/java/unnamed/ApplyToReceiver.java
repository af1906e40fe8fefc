/*
 * Adapts a stored EventBus into a Function1 that calls whatever Function1 it is given with that
 * bus, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyToReceiver implements Function1 {
   public final EventBus receiver;

   public ApplyToReceiver(EventBus receiver) {
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object object) {
      EventBus receiver = this.receiver;
      ((Function1) object).invoke(receiver);
      return Unit.INSTANCE;
   }
}
