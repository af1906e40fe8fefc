package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingValueConverter implements SingleParamCallback {

    /**
     * The argument must be a Double, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.getTemperature2((Double) obj);
    }
}
