/*
 * Runs the wrapped callback if one was given and returns Unit either way, so a null callback does
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullSafeInvoker implements Function0 {
   public final Function0 callback;

   public NullSafeInvoker(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      Function0 callback = this.callback;
      Object result;
      if(callback != null) {
         // The callback's own result is discarded.
         callback.invoke();
         result = Unit.INSTANCE;
      } else {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
