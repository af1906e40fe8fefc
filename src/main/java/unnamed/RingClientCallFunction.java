/*
 * Two-argument adapter that casts its arguments to a Long handle and a UniffiRustCallStatus and
 * returns the result of FfiRingClient.completeCommunicationLoopbackRate.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientCallFunction implements Function2 {
    @Override
    public final Object invoke(Object handle, Object status) {
        return FfiRingClient.completeCommunicationLoopbackRate((Long) handle, (UniffiRustCallStatus) status);
    }
}
