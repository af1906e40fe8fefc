package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;

public final class PlatformRadioForwarder implements bbh {
    @Override
    public final Object invoke(Object object) {
        // A null argument throws NullPointerException on unboxing; a non-Long argument throws
        // ClassCastException.
        return FfiPlatformRadioImpl.freeCancelConnect((Long)object);
    }
}
