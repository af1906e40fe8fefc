package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;

public final class PollOpenTouchTestFunction implements TriFunction {
	@Override
	public final Object invoke(Object handle, Object callback, Object data) {
		return FfiRingClient.pollOpenTouchTest(((Long) handle).longValue(), (UniffiRustFutureContinuationCallback) callback, ((Long) data).longValue());
	}
}
