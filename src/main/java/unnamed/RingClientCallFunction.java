package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;

public final class RingClientCallFunction implements pbh {
    @Override
    public final Object invoke(Object handle, Object status) {
        // Throws ClassCastException unless handle is a Long and status is a UniffiRustCallStatus.
        return FfiRingClient.completeCommunicationLoopbackRate((Long) handle, (UniffiRustCallStatus) status);
    }
}
