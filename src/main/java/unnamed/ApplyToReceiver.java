package unnamed;

import kotlin.Unit;

public final class ApplyToReceiver implements SingleParamCallback {
   public final EventBus receiver;

   public ApplyToReceiver(EventBus receiver) {
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object object) {
      EventBus receiver = this.receiver;
      ((SingleParamCallback) object).invoke(receiver);
      return Unit.INSTANCE;
   }
}
