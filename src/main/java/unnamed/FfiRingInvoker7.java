package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class FfiRingInvoker7 implements SingleParamCallback {
    /**
     * Passes the argument straight to cancelHello and returns its result unchanged.
     */
    @Override
    public final Object invoke(Object unit) {
        return FfiRingClient.cancelHello((UnitValue) unit);
    }
}
