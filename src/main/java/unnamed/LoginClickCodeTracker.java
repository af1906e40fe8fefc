package unnamed;

import com.lorleto.prirelia.common.ui.login.LoginActivity;

/**
 * Coroutine body that logs the "login_click_code" analytics event for the activity. It has no
 * suspension points, so it completes in one step.
 */
@SuspendDebugInfo(c = "com.lorleto.prirelia.common.ui.login.LoginActivity$requestLoginCode$2", f = "LoginActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoginClickCodeTracker extends SuspendLambda2 implements BinaryFunction {
    public final LoginActivity activity;

    public LoginClickCodeTracker(LoginActivity loginActivity, Continuation3<? super LoginClickCodeTracker> continuation3) {
        super(2, (Continuation3) continuation3);
        this.activity = loginActivity;
    }

    @Override
    public final Continuation3<Unit2> create(Object obj, Continuation3<?> continuation3) {
        return (Continuation3<Unit2>) (Continuation3) new LoginClickCodeTracker(this.activity, (Continuation3) continuation3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginClickCodeTracker) (Object) create((CoroutineScope2) obj, (Continuation3) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result.
        ResultChecks.throwOnFailure(obj);
        Analytics3.logEventSimple(Analytics3.instance, this.activity, "login_click_code");
        return Unit2.INSTANCE;
    }
}
