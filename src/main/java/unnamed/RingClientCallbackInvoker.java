/*
 * Adapts FfiRingClient.setMotorParamPoll to a three-argument function, unboxing the pointer and
 * data longs and passing the continuation callback through; a null Long throws
 * NullPointerException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingClientCallbackInvoker implements Function3 {
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    long ptr = (Long) obj;
    UniffiRustFutureContinuationCallback consumer = (UniffiRustFutureContinuationCallback) obj2;
    long data = (Long) obj3;
    return FfiRingClient.setMotorParamPoll(ptr, consumer, data);
  }
}
