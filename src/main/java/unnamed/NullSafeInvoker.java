package unnamed;

import kotlin.Unit;

public final class NullSafeInvoker implements ThunkCallback {
   public final ThunkCallback callback;

   public NullSafeInvoker(ThunkCallback callback) {
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      ThunkCallback callback = this.callback;
      Object result;
      if(callback != null) {
         callback.invoke();
         result = Unit.INSTANCE;
      } else {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
