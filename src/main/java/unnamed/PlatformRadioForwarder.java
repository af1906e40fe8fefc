/*
 * Passes a Long argument to FfiPlatformRadioImpl.freeCancelConnect and returns its result; a null
 * argument throws on unboxing.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import kotlin.jvm.functions.Function1;

public final class PlatformRadioForwarder implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return FfiPlatformRadioImpl.freeCancelConnect((Long)object);
    }
}
