package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;

/**
 * Hands a Long handle to FfiPcmSinkImpl.finishFree and returns its result.
 */
public final class PcmSinkDelegate implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return FfiPcmSinkImpl.finishFree(((Long) obj).longValue());
    }
}
