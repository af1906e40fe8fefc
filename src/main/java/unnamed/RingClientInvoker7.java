/*
 * Function that casts its argument to Long, passes it to FfiRingClient.fromHandle and returns the
 * result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingClientInvoker7 implements Function1 {
    @Override
    public final Object invoke(Object handle) {
        return FfiRingClient.fromHandle((Long) handle);
    }
}
