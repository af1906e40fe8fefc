package unnamed;

public final class EmptyUnitAction2 implements ThunkCallback {
   @Override
   public final Object invoke() {
      return UnitValue.UNIT;
   }
}
