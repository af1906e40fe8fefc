/*
 * Unboxes the Long argument and returns FfiRingClient.freeSetSerial for it; a null argument throws
 * NullPointerException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingClientInvoker implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.freeSetSerial((Long) obj);
    }
}
