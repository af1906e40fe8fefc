package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingIdMapper implements SingleParamCallback {
    @Override
   public final Object invoke(Object id) {
      // Forwards the id to the native client and returns its result.
      return FfiRingClient.freeDownloadFileFull((Long)id);
   }
}
