/*
 * Converts a boxed Long radio id through FfiPlatformRadioImpl.convertRadioId. A non-Long argument
 * throws ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import kotlin.jvm.functions.Function1;

public final class RadioIdMapper implements Function1 {
    @Override
    public final Object invoke(Object radioId) {
        return FfiPlatformRadioImpl.convertRadioId((Long) radioId);
    }
}
