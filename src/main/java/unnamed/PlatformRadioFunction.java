/*
 * Casts its argument to Unit and returns FfiPlatformRadioImpl.finishCancelConnect's result; any
 * other argument type throws ClassCastException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlatformRadioFunction implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object value) {
        return FfiPlatformRadioImpl.finishCancelConnect((Unit) value);
    }
}
