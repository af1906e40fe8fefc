/*
 * A no-argument callback that passes the boolean fixed at construction to the wrapped one-argument
 * function and returns Unit, so every call sends the same value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanInvokeAction implements Function0 {
   public final Function1 action;
   public final boolean enabled;

   public BooleanInvokeAction(Function1 action, boolean enabled) {
      this.action = action;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      Boolean value = this.enabled;
      this.action.invoke(value);
      return Unit.INSTANCE;
   }
}
