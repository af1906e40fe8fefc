/*
 * Unboxes a Long argument, passes it to FfiRingClient.freeGetLaohuaModel and returns the result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingLongInvoker2 implements Function1 {
    @Override
    public final Object invoke(Object it) {
        return FfiRingClient.freeGetLaohuaModel((Long) it);
    }
}
