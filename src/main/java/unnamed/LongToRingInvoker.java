package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class LongToRingInvoker implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.appConnectDeviceFree((Long) obj);
    }
}
