package unnamed;

public final class TitledActionLambda implements TwoParamCallback {

   public final String title;

   public final ThunkCallback onClick;

   public TitledActionLambda(int flags, ThunkCallback onClick, String title) {
      this.title = title;
      this.onClick = onClick;
   }

   /**
    * changedArg is only cast and null-checked. The page is always called with Bits.updateFlags(1),
    * whatever flags came in.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UiComposer composer = (UiComposer)composerArg;
      ((Integer)changedArg).getClass();
      SettingsAuthPageKt.SettingsAuthPage(Bits.updateFlags(1), composer, this.onClick, this.title);
      return UnitValue.UNIT;
   }
}
