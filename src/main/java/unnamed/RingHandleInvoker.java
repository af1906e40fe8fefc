package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;

/**
 * Forwards to FfiRingClient. handle must be a Long and status a UniffiRustCallStatus.
 */
public final class RingHandleInvoker implements pbh {
    @Override
    public final Object invoke(Object handle, Object status) {
        return FfiRingClient.invokeWithHandle((Long) handle, (UniffiRustCallStatus) status);
    }
}
