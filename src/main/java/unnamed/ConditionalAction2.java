package unnamed;

public final class ConditionalAction2 implements SingleParamCallback {
   public final boolean primary;
   public final boolean secondary;
   public final ThunkCallback onNeither;
   public final ThunkCallback onSecondary;

   public ConditionalAction2(boolean primary, boolean secondary, ThunkCallback onNeither, ThunkCallback onSecondary) {
      this.primary = primary;
      this.secondary = secondary;
      this.onNeither = onNeither;
      this.onSecondary = onSecondary;
   }

   @Override
   public final Object invoke(Object scope) {
      boolean primary = this.primary;
      boolean secondary = this.secondary;
      // Both flags false runs onNeither; secondary true runs onSecondary; primary alone runs
      // nothing.
      if (!primary && !secondary) {
         this.onNeither.invoke();
      } else if (secondary) {
         this.onSecondary.invoke();
      }

      return UnitValue.UNIT;
   }
}
