package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.RustBuffer;

public final class FfiRingInvoker8 implements SingleParamCallback{

    @Override
    public final Object invoke(Object p) {
         return FfiRingClient.liftSensorFrequency((RustBuffer.ByValue) p);
    }
}
