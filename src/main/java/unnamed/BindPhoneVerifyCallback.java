/*
 * Receives the verification code the user entered and starts the phone-verification coroutine for
 * it, returning Unit at once without waiting for a result. The activity, phone number and Compose
 * state captured at construction go to VerifyPhoneCodeCoroutine together with the code. The
 * activity itself serves as the coroutine scope, so the work's lifetime follows that scope.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.BindPhoneVerifyActivity;
import com.lorleto.prirelia.common.ui.account.BindPhoneVerifyActivity.VerifyPhoneCodeCoroutine;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BindPhoneVerifyCallback implements Function1 {
    public final BindPhoneVerifyActivity activity;
    public final String phone;
    public final MutableState state;

    public BindPhoneVerifyCallback(BindPhoneVerifyActivity bindPhoneVerifyActivity, String str, MutableState state) {
        this.activity = bindPhoneVerifyActivity;
        this.phone = str;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        String code = (String) obj;
        int stable = BindPhoneVerifyActivity.$stable;
        // Null-checks the code: a null argument throws NullPointerException here, before any
        // coroutine is launched.
        code.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher start = Dispatchers.getIO();
        BindPhoneVerifyActivity activity = this.activity;
        String phone = this.phone;
        MutableState state = this.state;
        // Launches VerifyPhoneCodeCoroutine on the activity on the IO dispatcher, passing phone,
        // the entered code and state.
        BuildersKt.launch(activity, start, CoroutineStart.DEFAULT, new VerifyPhoneCodeCoroutine(activity, phone, code, state, null));
        return Unit.INSTANCE;
    }
}
