/*
 * One-argument function that passes a Long id to FfiRingClient.freeDownloadFileFull and returns
 * the result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingIdMapper implements Function1 {
    @Override
   public final Object invoke(Object id) {
      return FfiRingClient.freeDownloadFileFull((Long)id);
   }
}
