package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;

public final class FfiRingInvoker4
implements SingleParamCallback {
    public FfiRingInvoker4() {
    }

    @Override
    public final Object invoke(Object object) {
        return FfiRingClient.cancelRead3AxisSensors((Unit)object);
    }
}
