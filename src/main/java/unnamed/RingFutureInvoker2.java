/*
 * Fits FfiRingClient.startSport3 into a three-argument function. It casts the arguments to Long,
 * continuation callback and Long, and returns the call's result unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingFutureInvoker2 implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return FfiRingClient.startSport3((Long) obj, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
    }
}
