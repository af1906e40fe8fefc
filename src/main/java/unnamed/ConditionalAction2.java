/*
 * Runs at most one of two callbacks, chosen by two flags fixed at construction, and ignores its
 * argument. With both flags false it calls onNeither. With secondary true it calls onSecondary,
 * whatever primary is. With only primary true it calls nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction2 implements Function1 {
   public final boolean primary;
   public final boolean secondary;
   public final Function0 onNeither;
   public final Function0 onSecondary;

   public ConditionalAction2(boolean primary, boolean secondary, Function0 onNeither, Function0 onSecondary) {
      this.primary = primary;
      this.secondary = secondary;
      this.onNeither = onNeither;
      this.onSecondary = onSecondary;
   }

   @Override
   public final Object invoke(Object scope) {
      boolean primary = this.primary;
      boolean secondary = this.secondary;
      if (!primary && !secondary) {
         this.onNeither.invoke();
      } else if (secondary) {
         this.onSecondary.invoke();
      }

      return Unit.INSTANCE;
   }
}
