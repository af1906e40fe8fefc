/*
 * Adapts a two-argument function call to FfiRingClient.syncTime5, casting the first argument to
 * Long and the second to the call status.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiCallAdapter2 implements Function2 {
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return FfiRingClient.syncTime5((Long) p1, (UniffiRustCallStatus) p2);
    }
}
