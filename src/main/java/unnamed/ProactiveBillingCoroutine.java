package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;

@CoroutineDebugInfo(
	className = "com.lorleto.prirelia.common.ui.main.MainActivity$showHomeProactiveSubscriptionBilling$3",
	fileName = "MainActivity.kt",
	lineNumbers = {},
	methodName = "invokeSuspend",
	version = 1
)
public final class ProactiveBillingCoroutine extends SuspendLambda2 implements Function2 {
	public final MainActivity activity;
	public final String productId;

	public ProactiveBillingCoroutine(
		MainActivity activity,
		String productId,
		Continuation4<? super ProactiveBillingCoroutine> c
	) {
		// Arity 2: the scope and the continuation.
		super(2, (Continuation4) c);
		this.activity = activity;
		this.productId = productId;
	}

	@Override
	public Continuation4<UnitValue> create(Object receiver, Continuation4<?> c) {
		// Each run gets a fresh instance carrying the same activity and product id.
		return (Continuation4<UnitValue>) (Continuation4) new ProactiveBillingCoroutine(activity, productId, (Continuation4) c);
	}

	@Override
	public Object invoke(Object scope, Object c) {
		return ((ProactiveBillingCoroutine) (Object) create((CoroutineScope3) scope, (Continuation4) c)).invokeSuspend(
			UnitValue.UNIT
		);
	}

	@Override
	public Object invokeSuspend(Object result) {
		// A failed result is rethrown before any work is done.
		ResultKt.throwOnFailure(result);
		MainActivity mainActivity = activity;
		// No billing starts once the activity is finishing or destroyed. FALSE reports that
		// nothing was launched, TRUE that billing was started.
		if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
			mainActivity.popupSuppressed = true;
			YearlySubscriptionPlanUtilsKt.startBillingActivity(mainActivity, productId, null, 62);
			return Boolean.TRUE;
		}

		return Boolean.FALSE;
	}
}
