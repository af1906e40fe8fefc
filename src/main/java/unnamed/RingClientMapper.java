/*
 * Unboxes a Long argument and returns FfiRingClient.downloadFile2 for it; a null argument throws
 * NullPointerException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingClientMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Long) obj).longValue();
        return FfiRingClient.downloadFile2(longValue);
    }
}
