/*
 * Adapts FfiRingClient.callWithStatus to a two-argument function, casting its arguments to Long
 * and UniffiRustCallStatus; other argument types throw ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiRingClientInvoker implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.callWithStatus((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
