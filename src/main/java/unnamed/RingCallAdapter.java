/*
 * Adapts three boxed arguments to the FFI ring client's native future call. It unboxes the handle
 * and the callback data as longs, casts the continuation callback, and returns the call's result
 * unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingCallAdapter implements Function3 {
  @Override
  public final Object invoke(final Object handle, final Object callback, final Object callbackData) {
    return FfiRingClient.getGomoreUserinfo2(
        ((Long) handle).longValue(),
        (UniffiRustFutureContinuationCallback) callback,
        ((Long) callbackData).longValue()
    );
  }
}
