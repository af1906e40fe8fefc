/*
 * Captures the arguments of a shareTargets call so Compose can call it again on recomposition as a
 * two-argument composable lambda, passing in the stored callbacks, label, description and enabled
 * flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarAction implements Function2 {
   public final String label;
   public final String description;
   public final boolean enabled;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final int flags;

   public ToolbarAction(final int flags, final Function0 onClick, final Function0 onLongClick, final String label, final String description, final boolean enabled) {
      this.label = label;
      this.description = description;
      this.enabled = enabled;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      return this.invoke((Composer)composer, (Integer)changed);
   }

   public final Object invoke(Composer $composer, Integer $changed) {
      // The argument order differs from the constructor: the adjusted flags and the composer come
      // first, then onClick, onLongClick, label, description and enabled. The stored flags go in
      // with the lowest bit set, in place of the incoming $changed.
      ShareTargetsKt.shareTargets(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), $composer, this.onClick, this.onLongClick, this.label, this.description, this.enabled);
      return Unit.INSTANCE;
   }
}
