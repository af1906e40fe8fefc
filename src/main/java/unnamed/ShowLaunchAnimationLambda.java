/*
 * Compose lambda that calls IntroduceScreenKt.showLaunchAnimation with the given composer and
 * flags from updateChangedFlags(1), ignoring the incoming changed argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowLaunchAnimationLambda implements Function2 {
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      IntroduceScreenKt.showLaunchAnimation(RecomposeScopeImplKt.updateChangedFlags(1), composer);
      return Unit.INSTANCE;
   }
}
