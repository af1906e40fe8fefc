/*
 * Composable lambda that draws TextFieldActions.Toolbar for the captured state and enabled flag;
 * the constructor's flags argument is never stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionInvoker5 implements Function2 {
   public final TextFieldState state;
   public final boolean enabled;


   public ActionInvoker5(TextFieldState state, boolean enabled, int flags) {
      this.state = state;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer)changedArg).getClass();
      int i = 1;
      // The changed flags come from the constant 1, not from changedArg, which is only cast to
      // Integer, so a null or non-Integer value throws.
      int bits = RecomposeScopeImplKt.updateChangedFlags(i);
      TextFieldActions.Toolbar(state, this.enabled, composer, bits);
      return Unit.INSTANCE;
   }
}
