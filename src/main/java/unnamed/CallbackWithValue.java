package unnamed;

public final class CallbackWithValue implements ThunkCallback {
   public final SingleParamCallback callback;
   public final String value;

   public CallbackWithValue(SingleParamCallback callback, String value) {
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(this.value);
      return UnitValue.UNIT;
   }
}
