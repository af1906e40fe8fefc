/*
 * Two-argument callback that skips the rest of a composer group when shouldExecute declines to run
 * it.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalFlusher implements TwoArgFunction {
   @Override
   public final Object invoke(Object first, Object second) {
      GroupComposer composer = (GroupComposer)first;
      int changed = (Integer)second;
      // For changed = 2 this passes false and 0; for changed = 3 it passes true and 1.
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      } else {
         return Unit.INSTANCE;
      }
   }
}
