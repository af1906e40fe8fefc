package unnamed;

public final class ApplyToReceiver implements SingleParamCallback {
   public final EventBus receiver;

   public ApplyToReceiver(EventBus receiver) {
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object object) {
      EventBus receiver = this.receiver;
      ((SingleParamCallback) object).invoke(receiver);
      return UnitValue.UNIT;
   }
}
