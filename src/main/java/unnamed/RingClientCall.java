/*
 * A two-argument function that casts its inputs to Long and UniffiRustCallStatus and returns the
 * result of FfiRingClient.s2 unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientCall implements Function2 {
   @Override
   public final Object invoke(Object p1, Object p2) {
      return FfiRingClient.s2((Long) p1, (UniffiRustCallStatus) p2);
   }
}
