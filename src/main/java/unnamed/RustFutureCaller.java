/*
 * Forwards a battery-status poll, unboxing the handle and callback data from Long; a null boxed
 * value throws NullPointerException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RustFutureCaller implements Function3 {
   public final Object invoke(Object handle, Object callback, Object callbackData) {
      return FfiRingClient.pollBatteryStatus((Long)handle, (UniffiRustFutureContinuationCallback)callback, (Long)callbackData);
   }
}
