/*
 * Casts the first argument to Long and the second to UniffiRustCallStatus, calls
 * FfiRingClient.initializeGestureRecording2 with them and returns its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingCallAdapter4 implements Function2 {
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return 
            FfiRingClient.initializeGestureRecording2(
            (Long)p1, (UniffiRustCallStatus)p2);
    }
}
