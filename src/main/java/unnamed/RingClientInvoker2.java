package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingClientInvoker2 implements bbh {

    @Override
    public final Object invoke(Object arg) {
        // Adapts pauseDeviceRecording2 to a one-argument function. The argument must be jvx.
        return FfiRingClient.pauseDeviceRecording2((jvx) arg);
    }
}
