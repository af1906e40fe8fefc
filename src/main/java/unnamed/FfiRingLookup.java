package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class FfiRingLookup implements SingleParamCallback {

    /**
     * Input must be a Long; other types throw ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        return FfiRingClient.freeGetScheduledStartup((Long) o);
    }
}
