package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;

/**
 * The argument must be a RustBuffer.ByValue, which is lifted through FfiRingClient.
 */
public final class RustBufferLifter implements SingleParamCallback {

    @Override
    public final Object invoke(Object it) {
        return FfiRingClient.appRefreshDeviceLift((RustBuffer.ByValue)it);
    }
}
