/*
 * A unary function that unboxes a Long handle and passes it to the scanner's free-future call.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingScanner;
import kotlin.jvm.functions.Function1;

public final class ScanFunction implements Function1 {
   @Override
   public final Object invoke(Object handle) {
      return FfiRingScanner.scanFreeFuture((Long)handle);
   }
}
