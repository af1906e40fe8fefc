/*
 * Adapts FfiRingClient.getSteps to a one-argument Kotlin function by casting the argument to
 * Integer before the call.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import kotlin.jvm.functions.Function1;

public final class FfiRingInvoker2 implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object p0) {
        return FfiRingClient.getSteps((Integer) p0);
    }
}
