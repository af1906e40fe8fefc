/*
 * Restartable Compose lambda that reruns SettingsAuthPage with the stored title and click callback
 * when its scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledActionLambda implements Function2 {

   public final String title;

   public final Function0 onClick;

   public TitledActionLambda(int flags, Function0 onClick, String title) {
      this.title = title;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // updateChangedFlags(1) passes the force bit so the page reruns its body; the incoming
      // changed value is only checked for null, not merged in.
      SettingsAuthPageKt.SettingsAuthPage(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onClick, this.title);
      return Unit.INSTANCE;
   }
}
