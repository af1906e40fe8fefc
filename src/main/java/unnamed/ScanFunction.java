package unnamed;

import com.prirelia.ring.internal.FfiRingScanner;

public final class ScanFunction implements SingleParamCallback {
   @Override
   public final Object invoke(Object handle) {
      return FfiRingScanner.scanFreeFuture((Long)handle);
   }
}
