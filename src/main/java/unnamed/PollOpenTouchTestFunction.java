/*
 * Forwards three arguments to FfiRingClient.pollOpenTouchTest after unboxing handle and data as
 * longs; a null or non-Long argument fails with an exception.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class PollOpenTouchTestFunction implements Function3 {
	@Override
	public final Object invoke(Object handle, Object callback, Object data) {
		return FfiRingClient.pollOpenTouchTest(((Long) handle).longValue(), (UniffiRustFutureContinuationCallback) callback, ((Long) data).longValue());
	}
}
