/*
 * Three-argument adapter that casts its arguments to a handle, a future continuation callback and
 * callback data, and forwards them to FfiRingClient.stopSportPoll, returning its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingCallbackBridge implements Function3 {
   @Override
   public final Object invoke(Object handleArg, Object callbackArg, Object dataArg) {
      Long handle = (Long)handleArg;
      UniffiRustFutureContinuationCallback callback = (UniffiRustFutureContinuationCallback)callbackArg;
      Long callbackData = (Long)dataArg;
      return FfiRingClient.stopSportPoll(handle, callback, callbackData);
   }
}
