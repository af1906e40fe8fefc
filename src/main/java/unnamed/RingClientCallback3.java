package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

public final class RingClientCallback3 implements rbh {
    @Override
    public final Object invoke(Object ptr, Object continuation, Object data) {
        // Arguments must be Long, callback, Long, in this order. Other types throw
        // ClassCastException.
        return FfiRingClient.pollReadHistory((Long) ptr, (UniffiRustFutureContinuationCallback) continuation, (Long) data);
    }
}
