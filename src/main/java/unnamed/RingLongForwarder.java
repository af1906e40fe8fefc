/*
 * Function1 that casts its argument to Long, passes it to FfiRingClient.closeTouchTest2 and
 * returns that call's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingLongForwarder implements Function1 {
   @Override
   public final Object invoke(Object object) {
      Object result = FfiRingClient.closeTouchTest2((Long)object);
      return result;
   }
}
