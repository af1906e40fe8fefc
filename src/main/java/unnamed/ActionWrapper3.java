package unnamed;

public final class ActionWrapper3 implements ThunkCallback {
   public final ThunkCallback action;

   public ActionWrapper3(ThunkCallback action) {
      this.action = action;
   }

   /**
    * Runs the wrapped action, ignores its result and always returns UNIT.
    */
   public final Object invoke() {
      this.action.invoke();
      return UnitValue.UNIT;
   }
}
