/*
 * Reads battery data for a native client handle by unboxing the Long and passing it to
 * FfiRingClient.getBattery; a null handle throws NullPointerException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingClientAdapter implements Function1 {
   @Override
   public final Object invoke(Object handle) {
      return FfiRingClient.getBattery((Long)handle);
   }
}
