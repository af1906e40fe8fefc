package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingClientInvoker implements bbh {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long. The result of freeSetSerial is returned as is.
        return FfiRingClient.freeSetSerial((Long) obj);
    }
}
