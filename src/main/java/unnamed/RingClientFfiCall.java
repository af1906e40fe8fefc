/*
 * Function2 adapter that passes a Long and a UniffiRustCallStatus to
 * FfiRingClient.getOpenAcceleration3 and returns its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientFfiCall implements Function2 {

    @Override
    public final Object invoke(Object rustCallStatus, Object uniffiRustCallStatus) {
        return FfiRingClient.getOpenAcceleration3((Long)rustCallStatus, (UniffiRustCallStatus)uniffiRustCallStatus);
    }
}
