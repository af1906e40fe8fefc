package unnamed;

public final class CountedActionInvoker implements Function2 {
   public final ThunkCallback action;

   public CountedActionInvoker(int flags, ThunkCallback action) {
      this.action = action;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = Bits.updateChangedFlags(1);
      // Renders the settings page with the stored action.
      SettingsComposeKt.SettingsComposePage(this.action, composer, changed);
      return UnitValue.UNIT;
   }
}
