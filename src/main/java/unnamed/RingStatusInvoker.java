/*
 * Two-argument adapter that casts its inputs to a Long and a UniffiRustCallStatus, and returns the
 * result of FfiRingClient.G3.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingStatusInvoker implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return FfiRingClient.G3((Long) p1, (UniffiRustCallStatus) p2);
    }
}
