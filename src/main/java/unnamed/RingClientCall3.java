/*
 * Two-argument adapter that passes a Long and a UniffiRustCallStatus to FfiRingClient.m3 and
 * returns its result unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientCall3 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.m3((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
