/*
 * Adapts FfiRingClient.j4 to a Function2, casting the first argument to Long and the second to
 * UniffiRustCallStatus.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientCall2 implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return FfiRingClient.j4((Long)o, (UniffiRustCallStatus)o2);
    }
}
