/*
 * Three-argument adapter that unboxes the first and third arguments as Long and forwards them,
 * with the continuation callback, to FfiRingClient.pollFuture.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingInvokeAdapter implements Function3 {
    @Override
    public final java.lang.Object invoke(final java.lang.Object obj, final java.lang.Object obj2, final java.lang.Object obj3) {
        return FfiRingClient.pollFuture(((java.lang.Long) obj).longValue(), (UniffiRustFutureContinuationCallback) obj2, ((java.lang.Long) obj3).longValue());
    }
}
