package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

/**
 * The argument must be a RustBuffer.ByValue, which is lifted through FfiRingClient.
 */
public final class RustBufferLifter implements Function1 {

    @Override
    public final Object invoke(Object it) {
        return FfiRingClient.appRefreshDeviceLift((RustBuffer.ByValue)it);
    }
}
