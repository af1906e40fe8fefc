package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;

public final class RingBufferInvoker implements bbh {
    @Override
    public final Object invoke(Object bytes) {
        return FfiRingClient.liftDownloadFileFull((RustBuffer.ByValue)bytes);
    }
}
