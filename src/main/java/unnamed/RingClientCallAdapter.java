package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

/**
 * Expects a Long, a continuation callback and a Long in that order. Any other type throws
 * ClassCastException.
 */
public final class RingClientCallAdapter implements TriFunction {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return FfiRingClient.vibrateOnce3(
                (Long) p0,
                (UniffiRustFutureContinuationCallback) p1,
                (Long) p2);
    }
}
