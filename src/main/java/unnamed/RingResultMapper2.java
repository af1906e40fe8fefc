/*
 * Function1 that passes a RustBuffer.ByValue to FfiRingClient.getHidCode4 and returns its result;
 * any other argument type fails the cast.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class RingResultMapper2 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return FfiRingClient.getHidCode4((RustBuffer.ByValue) value);
    }
}
