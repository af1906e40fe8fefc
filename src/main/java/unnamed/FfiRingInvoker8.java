/*
 * Function1 that hands a by-value RustBuffer to FfiRingClient.liftSensorFrequency and returns the
 * result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class FfiRingInvoker8 implements Function1{

    @Override
    public final Object invoke(Object p) {
         return FfiRingClient.liftSensorFrequency((RustBuffer.ByValue) p);
    }
}
