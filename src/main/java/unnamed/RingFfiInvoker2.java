/*
 * Adapts FfiRingClient.setOpenPpgAutomaticCollection3 to a three-argument function. It casts the
 * arguments to Long, continuation callback and Long, in that order, and returns the call's result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingFfiInvoker2 implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return FfiRingClient.setOpenPpgAutomaticCollection3((Long) obj, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
    }
}
