/*
 * Three-argument adapter that casts the handle and data to Long and forwards them, with the
 * continuation callback, to FfiRingClient.closeTouchTestPoll, returning its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingFfiInvoker3 implements Function3 {

  @Override
  public final Object invoke(Object handle, Object callback, Object data) {
    return FfiRingClient.closeTouchTestPoll((Long)handle, (UniffiRustFutureContinuationCallback)callback, (Long)data);
  }
}
