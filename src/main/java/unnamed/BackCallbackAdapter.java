package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
   public final ThunkCallback callback;

   public BackCallbackAdapter(ThunkCallback callback) {
      this.callback = callback;
   }

   public final void onBackInvoked() {
      ThunkCallback callback = this.callback;
      if (callback != null) {
         callback.invoke();
      }

   }
}
