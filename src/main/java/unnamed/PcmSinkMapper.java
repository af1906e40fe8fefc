package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;

public final class PcmSinkMapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return FfiPcmSinkImpl.abortFree((Long) obj);
    }
}
