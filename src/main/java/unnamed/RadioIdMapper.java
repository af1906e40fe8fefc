package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;

public final class RadioIdMapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object radioId) {
        return FfiPlatformRadioImpl.convertRadioId((Long) radioId);
    }
}
