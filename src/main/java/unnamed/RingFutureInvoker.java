/*
 * Adapts the client's pollFuture entry point to a three-argument function. The first and third
 * arguments are unboxed as Long and the second is cast to the continuation callback, so wrong
 * types or nulls fail before the call.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class RingFutureInvoker implements Function3 {
	@Override
	public final Object invoke(Object handle, Object action, Object status) {
		return FfiRingClient.pollFuture((Long) handle, (UniffiRustFutureContinuationCallback) action, (Long) status);
	}
}
