/*
 * Function3 adapter that unboxes a Long handle, a continuation callback and a Long value and
 * forwards them to FfiRingClient.m2, returning its result; a null Long fails on unboxing.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingClientContinuationFunction
    implements Function3 {

    @Override
    public final Object invoke(Object handle, Object callback, Object data) {
        return FfiRingClient.m2((Long) handle,
                                  (UniffiRustFutureContinuationCallback) callback, (Long) data);
    }
}
