package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

/**
 * Passes the UnitValue argument to FfiRingClient.resetDevice3 and returns that result.
 */
public final class RingResultMapper implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        UnitValue it = (UnitValue) obj;
        return FfiRingClient.resetDevice3(it);
    }
}
