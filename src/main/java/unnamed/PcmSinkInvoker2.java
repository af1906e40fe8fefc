package unnamed;

import com.prirelia.ring.internal.FfiPcmSinkImpl;

public final class PcmSinkInvoker2 implements SingleParamCallback {

    @Override
    public final Object invoke(Object object) {
        UnitValue unitVal = (UnitValue) object;

        return FfiPcmSinkImpl.abortDone(unitVal);
    }
}
