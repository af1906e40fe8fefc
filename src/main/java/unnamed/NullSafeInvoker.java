package unnamed;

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
         result = UnitValue.UNIT;
      } else {
         result = UnitValue.UNIT;
      }

      return result;
   }
}
