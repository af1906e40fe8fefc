package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;

public final class RadioDecoder implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return FfiPlatformRadioImpl.finishStartSetNotify((UnitValue) obj);
    }
}
