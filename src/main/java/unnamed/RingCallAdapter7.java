package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;

public final class RingCallAdapter7 implements pbh {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.n5((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
