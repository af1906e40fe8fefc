package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionConnectActivity;

public final class SwitchRunnable implements ThunkCallback {
   public final int kind;
   public final Object target;

   public SwitchRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((ThunkCallback)target).invoke();
         return UnitValue.UNIT;
      default:
         ((SettingsNotionConnectActivity)target).finish();
         return UnitValue.UNIT;
      }
   }
}
