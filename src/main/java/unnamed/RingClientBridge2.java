/*
 * Function2 adapter that unboxes a Long handle and passes it with a call status to
 * FfiRingClient.startExercise4.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class RingClientBridge2 implements Function2 {
    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        return FfiRingClient.startExercise4(((Long) obj).longValue(), (UniffiRustCallStatus) obj2);
    }
}
