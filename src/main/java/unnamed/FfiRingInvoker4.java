package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class FfiRingInvoker4
implements SingleParamCallback {
    public FfiRingInvoker4() {
    }

    @Override
    public final Object invoke(Object object) {
        return FfiRingClient.cancelRead3AxisSensors((UnitValue)object);
    }
}
