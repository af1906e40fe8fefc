/*
 * Function that passes a Long to the client's freeAppRefreshDevice and returns its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class FfiRingIdConverter implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        return FfiRingClient.freeAppRefreshDevice((Long) receiver);
    }
}
