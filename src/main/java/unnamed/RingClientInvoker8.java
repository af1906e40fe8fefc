package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;

public final class RingClientInvoker8 implements pbh {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return FfiRingClient.e2((long) (Long) arg0, (UniffiRustCallStatus) arg1);
    }
}
