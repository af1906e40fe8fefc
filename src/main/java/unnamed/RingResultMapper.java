/*
 * Casts its argument to Unit and returns whatever FfiRingClient.resetDevice3 gives for it.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingResultMapper implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        Unit it = (Unit) obj;
        return FfiRingClient.resetDevice3(it);
    }
}
