package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingClientInvoker7 implements SingleParamCallback {
    @Override
    public final Object invoke(Object handle) {
        // The argument must be a Long, or the cast throws.
        return FfiRingClient.fromHandle((Long) handle);
    }
}
