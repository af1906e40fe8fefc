/*
 * Unboxes a Long argument and passes it, with the call status, to FfiRingClient.e2, returning that
 * call's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientInvoker8 implements Function2 {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return FfiRingClient.e2((long) (Long) arg0, (UniffiRustCallStatus) arg1);
    }
}
