/*
 * Forwards a three-argument callback to FfiRingClient.getLaohuaModel2, casting the arguments to
 * Long, UniffiRustFutureContinuationCallback and Long; other types throw ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

public final class RingCallbackInvoker implements ThreeParamCallback {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return FfiRingClient.getLaohuaModel2((Long) p0,
                (UniffiRustFutureContinuationCallback) p1, (Long) p2);
    }
}
