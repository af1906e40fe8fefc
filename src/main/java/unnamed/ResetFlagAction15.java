package unnamed;

public final class ResetFlagAction15 implements ThunkCallback {
   public final MutableState state;

   public ResetFlagAction15(MutableState state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setValue(Boolean.valueOf(false));
      return UnitValue.UNIT;
   }
}
