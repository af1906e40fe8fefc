package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

public final class RingFutureInvoker implements TriFunction {
	@Override
	public final Object invoke(Object handle, Object action, Object status) {
		// Each argument is cast before pollFuture runs, so a wrong type throws ClassCastException.
		return FfiRingClient.pollFuture((Long) handle, (UniffiRustFutureContinuationCallback) action, (Long) status);
	}
}
