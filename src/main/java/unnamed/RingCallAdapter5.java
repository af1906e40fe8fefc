package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;

public final class RingCallAdapter5 implements TwoParamCallback {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.setBtName3((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
