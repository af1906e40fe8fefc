/*
 * Adapts FfiRingClient.vibrateOnce3 to a three-argument function: it casts the arguments to Long,
 * callback and Long and returns the call's result. A wrong-typed argument throws
 * ClassCastException before the call.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingClientCallAdapter implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return FfiRingClient.vibrateOnce3(
                (Long) p0,
                (UniffiRustFutureContinuationCallback) p1,
                (Long) p2);
    }
}
