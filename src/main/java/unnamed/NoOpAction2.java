package unnamed;

/**
 * Does nothing and always returns Unit.
 */
public final class NoOpAction2 implements ThunkCallback {
   @Override
   public final Object invoke() {
      return UnitValue.UNIT;
   }
}
