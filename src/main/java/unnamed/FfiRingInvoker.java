package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class FfiRingInvoker implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return FfiRingClient.finishResumeRecording((UnitValue) obj);
    }
}
