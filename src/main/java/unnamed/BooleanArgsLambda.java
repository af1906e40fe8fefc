/*
 * Holds the arguments of one ToggleSwitch call so a recompose scope can run it again with a new
 * composer; invoke passes the stored checked, enabled, callback and defaults values through
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanArgsLambda implements Function2 {
   public final boolean checked;
   public final boolean enabled;
   public final Function1 onCheckedChange;
   public final int changed;
   public final int defaults;

   public BooleanArgsLambda(boolean checked, boolean enabled, Function1 onCheckedChange, int changed, int defaults) {
      this.checked = checked;
      this.enabled = enabled;
      this.onCheckedChange = onCheckedChange;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The incoming changed argument is unboxed but not used; the stored changed value is used
      // instead.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is set before updateChangedFlags, which Compose reads as a request to force
      // re-execution of this call.
      int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      SettingsComposablesKt.ToggleSwitch(this.checked, this.enabled, this.onCheckedChange, composer, changedBits, this.defaults);
      return Unit.INSTANCE;
   }
}
