package unnamed;

import com.lorleto.prirelia.common.ui.login.LoginActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body that logs the "login_click_code" analytics event for the activity. It has no
 * suspension points, so it completes in one step.
 */
@SuspendDebugInfo(c = "com.lorleto.prirelia.common.ui.login.LoginActivity$requestLoginCode$2", f = "LoginActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoginClickCodeTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity activity;

    public LoginClickCodeTracker(LoginActivity loginActivity, Continuation<? super LoginClickCodeTracker> continuation3) {
        super(2, (Continuation) continuation3);
        this.activity = loginActivity;
    }

    @Override
    public final Continuation<Unit2> create(Object obj, Continuation<?> continuation3) {
        return (Continuation<Unit2>) (Continuation) new LoginClickCodeTracker(this.activity, (Continuation) continuation3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginClickCodeTracker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Analytics3.logEventSimple(Analytics3.instance, this.activity, "login_click_code");
        return Unit2.INSTANCE;
    }
}
