package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingCommandInvoker implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return FfiRingClient.getOpenGyroscope3(((Byte) obj).byteValue());
    }
}
