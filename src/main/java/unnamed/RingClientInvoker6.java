package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

/**
 * Forwards a UnitValue argument to syncTime2. Any other type fails the cast.
 */
public final class RingClientInvoker6 implements SingleParamCallback {

   @Override
   public final Object invoke(Object argument) {
      UnitValue unit = (UnitValue) argument;
      return FfiRingClient.syncTime2(unit);
   }
}
