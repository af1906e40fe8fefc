/*
 * Binds one string to a one-argument callback so it can run as a no-argument function; invoke
 * discards whatever the callback returns and always yields Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackWithValue implements Function0 {
   public final Function1 callback;
   public final String value;

   public CallbackWithValue(Function1 callback, String value) {
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(this.value);
      return Unit.INSTANCE;
   }
}
