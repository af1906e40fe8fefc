package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;

public final class RingClientInvoker5 implements pbh {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.completeClearHardLine((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
