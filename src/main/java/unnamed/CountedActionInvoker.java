/*
 * Composable lambda that renders the settings page with the stored action, taking the composer
 * from its first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CountedActionInvoker implements Function2 {
   public final Function0 action;

   public CountedActionInvoker(int flags, Function0 action) {
      this.action = action;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The incoming changed argument is not read; the flags passed on are always the ones derived
      // from 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      SettingsComposeKt.SettingsComposePage(this.action, composer, changed);
      return Unit.INSTANCE;
   }
}
