/*
 * Wraps a composable lambda so Compose can call it as a two-argument function that renders it
 * inside ContentCard.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeCall implements Function2 {
   public final ComposableLambdaImpl content;

   public ComposeCall(final ComposableLambdaImpl content, final int flags) {
      this.content = content;
   }

   /**
    * Generic entry point that casts its arguments and forwards to the typed overload.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      return this.invoke((Composer)composer, (Integer)changed);
   }

   /**
    * Renders the held content through ContentCard with the given composer and returns Unit.
    */
   public final Object invoke(Composer $composer, Integer $changed) {
      ContentCardKt.ContentCard(this.content, $composer, RecomposeScopeImplKt.updateChangedFlags(7));
      return Unit.INSTANCE;
   }
}
