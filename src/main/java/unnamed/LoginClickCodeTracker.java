/*
 * Kotlin suspend-lambda whose body logs the "login_click_code" analytics event, with an empty
 * parameter map, against the held LoginActivity. create builds a copy bound to a new continuation.
 * invoke makes such a copy and runs its invokeSuspend with Unit. invokeSuspend first rethrows any
 * failure passed in as the resume value, then logs and completes with Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.LoginActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.login.LoginActivity$requestLoginCode$2", f = "LoginActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoginClickCodeTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity activity;

    public LoginClickCodeTracker(LoginActivity loginActivity, Continuation<? super LoginClickCodeTracker> continuation3) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, (Continuation) continuation3);
        this.activity = loginActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation3) {
        return (Continuation<Unit>) (Continuation) new LoginClickCodeTracker(this.activity, (Continuation) continuation3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a new instance, so separate runs share no coroutine state.
        return ((LoginClickCodeTracker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Analytics3.INSTANCE.logEvent(this.activity, "login_click_code", MapsKt.emptyMap());
        return Unit.INSTANCE;
    }
}
