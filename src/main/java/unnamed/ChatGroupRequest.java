/*
 * Adapts a two-argument action into a one-argument function. It ignores its own argument, calls
 * the action with null and the stored group, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatGroupRequest implements Function1 {
   public final Function2 action;
   public final ChatGroup group;

   public ChatGroupRequest(Function2 action, ChatGroup group) {
      this.action = action;
      this.group = group;
   }

   @Override
   public final Object invoke(Object scope) {
      this.action.invoke(null, this.group);
      return Unit.INSTANCE;
   }
}
