/*
 * Function that passes its Unit argument to FfiRingClient.pauseDeviceRecording2 and returns
 * whatever that call returns.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingClientInvoker2 implements Function1 {

    @Override
    public final Object invoke(Object arg) {
        return FfiRingClient.pauseDeviceRecording2((Unit) arg);
    }
}
