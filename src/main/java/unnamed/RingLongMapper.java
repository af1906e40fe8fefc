package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingLongMapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object forDeviceObject) {
        // The argument must be a Long; the client's result is returned as is.
        return FfiRingClient.N7((Long) forDeviceObject);
    }
}
