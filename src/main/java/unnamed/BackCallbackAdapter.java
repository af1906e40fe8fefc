/*
 * Adapts a Kotlin no-argument function to the platform's back-invoked callback, so a back event
 * runs that function.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
   public final Function0 callback;

   public BackCallbackAdapter(Function0 callback) {
      this.callback = callback;
   }

   public final void onBackInvoked() {
      Function0 callback = this.callback;
      // With a null function the back event does nothing instead of throwing.
      if (callback != null) {
         callback.invoke();
      }

   }
}
