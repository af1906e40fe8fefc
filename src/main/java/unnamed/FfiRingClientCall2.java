/*
 * Adapts FfiRingClient.O3 to a two-argument function, casting the first argument to Long and the
 * second to UniffiRustCallStatus.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiRingClientCall2 implements Function2 {
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.O3((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
