/*
 * Function that passes a by-value RustBuffer to the ring client's FFI call and returns whatever
 * that call produces.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class ResultConverter2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        RustBuffer.ByValue byValue = (RustBuffer.ByValue) obj;
        return FfiRingClient.getGomoreAuthorization5(byValue);
    }
}
