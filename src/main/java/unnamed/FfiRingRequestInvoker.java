/*
 * Forwards three untyped arguments to FfiRingClient.pollFuture, casting the first and third to
 * Long and the second to the continuation callback. An argument of another type throws
 * ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

public final class FfiRingRequestInvoker implements ThreeParamCallback {
   @Override
   public final Object invoke(Object rustFuture, Object continuation, Object callback) {
      return FfiRingClient.pollFuture((Long) rustFuture, (UniffiRustFutureContinuationCallback) continuation, (Long) callback);
   }
}
