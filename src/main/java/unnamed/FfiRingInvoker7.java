/*
 * Adapts FfiRingClient.cancelHello to Function1 by casting the single argument to Unit and
 * returning the call's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FfiRingInvoker7 implements Function1 {
    @Override
    public final Object invoke(Object unit) {
        return FfiRingClient.cancelHello((Unit) unit);
    }
}
