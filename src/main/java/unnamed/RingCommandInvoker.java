/*
 * Adapts a single Byte argument to FfiRingClient.getOpenGyroscope3 and returns its result
 * unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class RingCommandInvoker implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return FfiRingClient.getOpenGyroscope3(((Byte) obj).byteValue());
    }
}
