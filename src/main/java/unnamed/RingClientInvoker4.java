/*
 * Function that passes a Long and a UniffiRustCallStatus to an FfiRingClient call and returns its
 * result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientInvoker4 implements Function2 {
    public RingClientInvoker4() {
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.getGomoreSleep2((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
