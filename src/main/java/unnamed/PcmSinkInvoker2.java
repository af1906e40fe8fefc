/*
 * Adapts FfiPcmSinkImpl.abortDone to a one-argument function: the argument is cast to Unit and
 * abortDone's result is returned unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcmSinkInvoker2 implements Function1 {

    @Override
    public final Object invoke(Object object) {
        Unit unitVal = (Unit) object;

        return FfiPcmSinkImpl.abortDone(unitVal);
    }
}
