/*
 * Coroutine body that opens the billing screen for productId, but only while the activity is still
 * alive. create clones the lambda for a new continuation, keeping the same activity and productId.
 * invoke creates that clone and runs it at once. invokeSuspend finishes without suspending,
 * returning TRUE when billing was started and FALSE when the activity was finishing or destroyed.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
	c = "com.lorleto.prirelia.common.ui.main.MainActivity$showHomeProactiveSubscriptionBilling$3",
	f = "MainActivity.kt",
	l = {},
	m = "invokeSuspend",
	v = 1
)
public final class ProactiveBillingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MainActivity activity;
	public final String productId;

	public ProactiveBillingCoroutine(
		MainActivity activity,
		String productId,
		Continuation<? super ProactiveBillingCoroutine> c
	) {
		// Arity 2 matches the two arguments of invoke, the scope and the continuation.
		super(2, (Continuation) c);
		this.activity = activity;
		this.productId = productId;
	}

	@Override
	public Continuation<Unit> create(Object receiver, Continuation<?> c) {
		return (Continuation<Unit>) (Continuation) new ProactiveBillingCoroutine(activity, productId, (Continuation) c);
	}

	@Override
	public Object invoke(Object scope, Object c) {
		return ((ProactiveBillingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) c)).invokeSuspend(
			Unit.INSTANCE
		);
	}

	@Override
	public Object invokeSuspend(Object result) {
		// If the coroutine was resumed with a failure, that failure is rethrown before any work is
		// done.
		ResultKt.throwOnFailure(result);
		MainActivity mainActivity = activity;
		if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
			// The activity flag is set before billing starts, so it is already in place when the
			// billing screen opens.
			mainActivity.popupSuppressed = true;
			YearlySubscriptionPlanUtilsKt.startBillingActivity(mainActivity, productId, null, 62);
			return Boolean.TRUE;
		}

		return Boolean.FALSE;
	}
}
