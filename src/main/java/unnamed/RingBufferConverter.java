/*
 * Converts a RustBuffer.ByValue with FfiRingClient.getSnLift; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class RingBufferConverter implements Function1 {

    @Override
    public final Object invoke(final Object obj) {
        return FfiRingClient.getSnLift((RustBuffer.ByValue) obj);
    }
}
