package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

public final class RingFfiInvoker3 implements TriFunction {

  @Override
  public final Object invoke(Object handle, Object callback, Object data) {
    return FfiRingClient.closeTouchTestPoll((Long)handle, (UniffiRustFutureContinuationCallback)callback, (Long)data);
  }
}
