package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;
import kotlin.Unit;

public final class PcmSinkInvoker2 implements SingleParamCallback {

    @Override
    public final Object invoke(Object object) {
        Unit unitVal = (Unit) object;

        return FfiPcmSinkImpl.abortDone(unitVal);
    }
}
