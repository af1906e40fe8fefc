package unnamed;

import kotlin.Unit;

/**
 * Does nothing and always returns Unit.
 */
public final class NoOpAction2 implements ThunkCallback {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
