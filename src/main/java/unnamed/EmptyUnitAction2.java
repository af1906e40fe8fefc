package unnamed;

import kotlin.Unit;

public final class EmptyUnitAction2 implements ThunkCallback {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
