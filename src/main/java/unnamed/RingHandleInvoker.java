/*
 * A two-argument function that passes a Long handle and a Rust call status to the FFI ring client
 * and returns its result. Arguments of other types make the casts throw.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingHandleInvoker implements Function2 {
    @Override
    public final Object invoke(Object handle, Object status) {
        return FfiRingClient.invokeWithHandle((Long) handle, (UniffiRustCallStatus) status);
    }
}
