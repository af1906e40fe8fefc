package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingSessionInvoker implements SingleParamCallback {

    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.fromHandle((Long) obj);
    }
}
