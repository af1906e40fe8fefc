/*
 * Adapts the native R7 call to a two-argument function that takes a Long and a call-status object
 * and returns R7's result unchanged.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingCallAdapter2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.R7((Long) obj, (UniffiRustCallStatus) obj2);
    }
}
