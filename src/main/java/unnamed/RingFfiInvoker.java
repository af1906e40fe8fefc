/*
 * Two-argument callback that passes a Long handle and a call-status object to the native
 * completeSetLed call and returns its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingFfiInvoker implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        return FfiRingClient.completeSetLed(
                (Long)object,
                (UniffiRustCallStatus)object2);
    }
}
