/*
 * Resumption state for LoginActivity.requestLoginCode. On resume, invokeSuspend stores the
 * incoming result, sets the top bit of labelBits and calls requestLoginCode again with this object
 * and a null second argument.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.LoginActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.login.LoginActivity", f = "LoginActivity.kt", l = 200, m = "requestLoginCode", v = 1)
public final class RequestLoginCodeContinuation extends ContinuationImpl {
    public String savedText;
    public Object result;
    public final LoginActivity activity;
    public int labelBits;

    public RequestLoginCodeContinuation(LoginActivity loginActivity, Continuation<? super RequestLoginCodeContinuation> continuation4) {
        super(continuation4);
        this.activity = loginActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit; the lower bits of labelBits are kept.
        this.labelBits |= Integer.MIN_VALUE;
        return LoginActivity.requestLoginCode(this.activity, null, this);
    }
}
