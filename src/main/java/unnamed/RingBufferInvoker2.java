/*
 * Function that hands a by-value RustBuffer to FfiRingClient.liftListFilesFull and returns its
 * result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class RingBufferInvoker2 implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        return FfiRingClient.liftListFilesFull((RustBuffer.ByValue) arg);
    }
}
