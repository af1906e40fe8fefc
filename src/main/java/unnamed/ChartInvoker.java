/*
 * Captures every argument of one ChartRenderer.render call so a recompose scope can repeat it with
 * a new composer. invoke forwards the stored modifier, scope, spacing, count, enabled flag,
 * emitter and content unchanged, together with recomposition flags built from the stored changed
 * value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChartInvoker implements Function2 {
   public final ComposableLambdaImpl content;
   public final FloatValueCollector emitter;
   public final int count;
   public final float spacing;
   public final boolean enabled;
   public final int changed;
   public final Modifier modifier;
   public final Store scope;

   /**
    * Parameters come in the same order that render takes them, so the two calls can be checked
    * against each other side by side.
    */
   public ChartInvoker(Modifier modifier, Store scope, float spacing, int count, boolean enabled, FloatValueCollector emitter, ComposableLambdaImpl content, int changed) {
      this.modifier = modifier;
      this.scope = scope;
      this.spacing = spacing;
      this.count = count;
      this.enabled = enabled;
      this.emitter = emitter;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Only the stored flags matter here; unboxing changedArg above only checks that it is an
      // Integer.
      int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ChartRenderer.render(this.modifier, this.scope, this.spacing, this.count, this.enabled, this.emitter, this.content, composer, changedBits);
      return Unit.INSTANCE;
   }
}
