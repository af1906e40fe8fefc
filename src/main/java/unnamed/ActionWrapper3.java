/*
 * Wraps a no-argument action so that each invoke runs it and returns Unit, whatever the action
 * itself returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper3 implements Function0 {
   public final Function0 action;

   public ActionWrapper3(Function0 action) {
      this.action = action;
   }

   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
