/*
 * Adapts FfiRingClient.pollRustFuture to a three-argument Kotlin function. The arguments are cast
 * to a Long, a continuation callback and a Long, and whatever the poll returns is passed back.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingClientBridge implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return FfiRingClient.pollRustFuture((Long) obj, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
    }
}
