/*
 * Passes a Unit argument to FfiPlatformRadioImpl.finishStartSetNotify and returns that call's
 * result unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RadioDecoder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiPlatformRadioImpl.finishStartSetNotify((Unit) obj);
    }
}
