package unnamed;

public final class ActionAdapter implements SingleParamCallback {
   public final ThunkCallback action;

   public ActionAdapter(ThunkCallback action) {
      this.action = action;
   }

   public final Object invoke(Object position) {
      position = (Offset)position;
      this.action.invoke();
      return UnitValue.UNIT;
   }
}
