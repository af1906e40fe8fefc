package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;

public final class RingBufferConverter implements SingleParamCallback {

    @Override
    public final Object invoke(final Object obj) {
        // The argument must be a RustBuffer.ByValue, and FfiRingClient performs the lift.
        return FfiRingClient.getSnLift((RustBuffer.ByValue) obj);
    }
}
