/*
 * Holds the suspended state of PushSizeGuard.clearOnSuccess as a coroutine continuation. The saved
 * fields carry its locals across suspension points, result holds the value it is resumed with, and
 * label records where to continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.data.sync.v2.PushSizeGuard",
   f = "PushSizeGuard.kt",
   l = {102, 103, 104, 106, 107},
   m = "clearOnSuccess",
   v = 1
)
public final class ClearOnSuccessContinuation extends ContinuationImpl {
	public String savedFirst;
	public Function0 savedCallback;
	public String savedSecond;
	public Object result;
	public int label;

	public final PushSizeGuard guard;

	public ClearOnSuccessContinuation(PushSizeGuard guard, ContinuationImpl continuation) {
		super(continuation);
		this.guard = guard;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit tells clearOnSuccess that this is a resumption, so it reads its
		// state from this object instead of from the null arguments.
		this.label |= Integer.MIN_VALUE;
		return this.guard.clearOnSuccess(null, null, this);
	}
}
