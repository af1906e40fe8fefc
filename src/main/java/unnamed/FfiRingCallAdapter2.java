/*
 * Adapts FfiRingClient.completeDeleteFile to a two-argument function, casting the first argument
 * to Long and the second to the call status.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import kotlin.jvm.functions.Function2;

public final class FfiRingCallAdapter2 implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        return FfiRingClient.completeDeleteFile((Long)object, (UniffiRustCallStatus)object2);
    }
}
