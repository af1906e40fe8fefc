/*
 * Passes a Long argument to FfiRingClient.setCollection4 and returns its result unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingClientLongCallback implements Lambda1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.setCollection4((Long) obj);
    }
}
