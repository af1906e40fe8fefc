package unnamed;

public final class FlagResettingAction implements zah {
   public final zah action;

   public final f4m flag;

   public FlagResettingAction(zah action, f4m flag) {
      this.action = action;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      this.flag.setValue(Boolean.FALSE);
      this.action.invoke();
      return UnitValue.UNIT;
   }
}
