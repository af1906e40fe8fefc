package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;

public final class PlatformRadioFunction implements SingleParamCallback {
    /**
     * A non-null argument that is not a UnitValue throws ClassCastException before
     * finishCancelConnect runs.
     */
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object value) {
        return FfiPlatformRadioImpl.finishCancelConnect((UnitValue) value);
    }
}
