/*
 * Function1 that sets an ItemEvent's enabled flag to the captured value and its mode to 3,
 * returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagApplier implements Function1 {
   public final boolean enabled;

   public FlagApplier(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object object) {
      ItemEvent event = (ItemEvent) object;
      // getClass throws on a null event before any setter runs.
      event.getClass();
      ItemEvents.setEnabled(event, this.enabled);
      ItemEvents.setMode(event, 3);
      return Unit.INSTANCE;
   }
}
