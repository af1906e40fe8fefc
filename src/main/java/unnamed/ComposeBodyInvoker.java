/*
 * Compose content lambda that renders TextComposable with the current state value, wrapping the
 * given content in a remembered composable lambda, or skips the whole group when the composer
 * allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBodyInvoker implements Function2 {
   public final ScreenState state;
   public final ComposableFunction content;

   public ComposeBodyInvoker(ScreenState state, ComposableFunction content) {
      this.state = state;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The first argument is false only when the low two bits equal 2; e.g. changed = 2 lets the
      // composer skip, which takes the else branch to skipToGroupEnd.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         TextComposable.render(
            this.state.value,
            ComposableLambdaKt.rememberComposableLambda(905505767, true, new ContentLambda(this.content), composer, 0),
            composer,
            48
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
