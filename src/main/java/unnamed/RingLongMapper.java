/*
 * One-argument adapter that casts its input to Long and returns the result of FfiRingClient.N7.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingLongMapper implements Function1 {
    @Override
    public final Object invoke(Object forDeviceObject) {
        return FfiRingClient.N7((Long) forDeviceObject);
    }
}
