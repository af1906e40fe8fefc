package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class FfiRingInvoker2 implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object p0) {
        // The argument must be an Integer, or the cast throws ClassCastException.
        return FfiRingClient.getSteps((Integer) p0);
    }
}
