package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingLongInvoker2 implements SingleParamCallback {
    @Override
    public final Object invoke(Object it) {
        return FfiRingClient.freeGetLaohuaModel((Long) it);
    }
}
