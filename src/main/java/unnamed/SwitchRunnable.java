/*
 * Zero-argument action whose kind decides what happens to the target: 0 invokes it as a function,
 * and any other value finishes it as a SettingsNotionConnectActivity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsNotionConnectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchRunnable implements Function0 {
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
         ((Function0)target).invoke();
         return Unit.INSTANCE;
      default:
         ((SettingsNotionConnectActivity)target).finish();
         return Unit.INSTANCE;
      }
   }
}
