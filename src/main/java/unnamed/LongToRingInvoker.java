/*
 * Unboxes a Long, passes it to FfiRingClient.appConnectDeviceFree and returns that result; a null
 * argument throws NullPointerException during unboxing.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class LongToRingInvoker implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FfiRingClient.appConnectDeviceFree((Long) obj);
    }
}
