package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import kotlin.Unit;

public final class RadioDecoder implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return FfiPlatformRadioImpl.finishStartSetNotify((Unit) obj);
    }
}
