package unnamed;

import com.lorleto.prirelia.common.ui.account.BindPhoneVerifyActivity;
import com.lorleto.prirelia.common.ui.account.BindPhoneVerifyActivity.VerifyPhoneCodeCoroutine;

public final class BindPhoneVerifyCallback implements bbh {
    public final BindPhoneVerifyActivity activity;
    public final String phone;
    public final f4m state;

    public BindPhoneVerifyCallback(BindPhoneVerifyActivity bindPhoneVerifyActivity, String str, f4m state) {
        this.activity = bindPhoneVerifyActivity;
        this.phone = str;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        String code = (String) obj;
        int stable = BindPhoneVerifyActivity.$stable;
        // getClass throws NullPointerException on a null code, so no coroutine starts in that
        // case.
        code.getClass();
        gee dispatcher = twe.a;
        uce start = uce.c;
        BindPhoneVerifyActivity activity = this.activity;
        String phone = this.phone;
        f4m state = this.state;
        // Launches VerifyPhoneCodeCoroutine on the activity with start value uce.c, passing phone,
        // the entered code and state.
        ow3.c(activity, start, null, new VerifyPhoneCodeCoroutine(activity, phone, code, state, null), 2);
        return jvx.a;
    }
}
