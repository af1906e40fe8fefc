package unnamed;

public final class ResetFlagAction7 implements zah {
   public final f4m state;

   public ResetFlagAction7(f4m state) {
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setValue(Boolean.FALSE);
      return jvx.a;
   }
}
