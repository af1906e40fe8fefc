package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

/**
 * Unboxes the Long argument for closeTouchTest2. A null argument fails at unboxing.
 */
public final class RingLongForwarder implements SingleParamCallback {
   @Override
   public final Object invoke(Object object) {
      Object result = FfiRingClient.closeTouchTest2((Long)object);
      return result;
   }
}
