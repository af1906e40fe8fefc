/*
 * Function that passes a by-value RustBuffer to FfiRingClient.liftDownloadFileFull and returns its
 * result; an argument of any other type throws ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;
import kotlin.jvm.functions.Function1;

public final class RingBufferInvoker implements Function1 {
    @Override
    public final Object invoke(Object bytes) {
        return FfiRingClient.liftDownloadFileFull((RustBuffer.ByValue)bytes);
    }
}
