/*
 * Adapts a no-argument action into a one-argument function that takes an Offset, runs the action
 * and discards the position.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionAdapter implements Function1 {
   public final Function0 action;

   public ActionAdapter(Function0 action) {
      this.action = action;
   }

   public final Object invoke(Object position) {
      // The cast only checks the argument type; an argument that is not an Offset throws
      // ClassCastException before the action runs.
      position = (Offset)position;
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
