package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class FfiRingIdConverter implements SingleParamCallback {
    @Override
    public final Object invoke(Object receiver) {
        return FfiRingClient.freeAppRefreshDevice((Long) receiver);
    }
}
