/*
 * Two-argument function that forwards to FfiRingClient.getOpenTemperature2, casting its arguments
 * to Long and UniffiRustCallStatus and returning that call's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiRingCallAdapter implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.getOpenTemperature2((Long) obj, (UniffiRustCallStatus) obj2);
    }

}
