/*
 * Conditionally chains click-related modifiers onto a Modifier, and returns the input unchanged
 * when disabled.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalModifiers {
   public static final h4f lazyHelper = new h4f();

   public static final Modifier applyIfEnabled(Modifier modifier, boolean enabled, boolean withHoverIcon, Function0<Unit> onTrigger) {
      // Both enabled and flv.a must hold; when requested, the hover-icon modifier is chained
      // before the one that calls onTrigger.
      if (enabled && flv.a) {
         if (withHoverIcon) {
            modifier = modifier.a0(new glv(lazyHelper));
         }

         modifier = modifier.a0(new clv(onTrigger));
      }

      return modifier;
   }
}
