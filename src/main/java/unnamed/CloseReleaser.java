/*
 * Kotlin one-argument callback that ignores its argument, calls r() on the held target and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseReleaser implements Function1 {
   public final thw target;

   public CloseReleaser(thw target) {
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      this.target.r();
      return Unit.INSTANCE;
   }
}
