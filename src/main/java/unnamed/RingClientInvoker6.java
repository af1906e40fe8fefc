/*
 * Function1 that passes its Unit argument to FfiRingClient.syncTime2 and returns whatever that
 * call returns.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingClientInvoker6 implements Function1 {

   @Override
   public final Object invoke(Object argument) {
      Unit unit = (Unit) argument;
      return FfiRingClient.syncTime2(unit);
   }
}
