/*
 * Wraps an action so that running it first sets a Compose boolean state to false and then invokes
 * the action.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResettingAction implements Function0 {
   public final Function0 action;

   public final MutableState flag;

   public FlagResettingAction(Function0 action, MutableState flag) {
      this.action = action;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      // The flag is cleared before the action runs, so the action sees it as false, and it stays
      // false even if the action throws.
      this.flag.setValue(Boolean.FALSE);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
