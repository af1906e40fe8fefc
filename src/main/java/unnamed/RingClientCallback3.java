/*
 * Adapts the native pollReadHistory call to a Function3; ptr and data are unboxed from Long, so a
 * null in either throws NullPointerException.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingClientCallback3 implements Function3 {
    @Override
    public final Object invoke(Object ptr, Object continuation, Object data) {
        return FfiRingClient.pollReadHistory((Long) ptr, (UniffiRustFutureContinuationCallback) continuation, (Long) data);
    }
}
