package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingClientAdapter implements SingleParamCallback {
   @Override
   public final Object invoke(Object handle) {
      return FfiRingClient.getBattery((Long)handle);
   }
}
