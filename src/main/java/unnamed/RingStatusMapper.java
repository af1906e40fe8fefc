/*
 * Function that passes a boxed Integer to FfiRingClient.liftPpgRawData and returns the result
 * unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingStatusMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        return FfiRingClient.liftPpgRawData(num);
    }
}
