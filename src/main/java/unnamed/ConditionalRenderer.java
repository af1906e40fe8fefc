/*
 * A composable lambda body with no content: it emits nothing and tells the composer to skip to the
 * group end when there is nothing to run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalRenderer implements Function2 {
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // A value of 2 in the low two bits of changed is reported as no change, and bit 0 is passed
      // on as the flags.
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
