package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingByteMapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object o) {
        // A non-Byte argument throws ClassCastException before the call.
        return FfiRingClient.lowerByte((Byte) o);
    }
}
