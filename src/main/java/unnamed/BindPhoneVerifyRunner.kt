package unnamed

import com.lorleto.prirelia.common.ui.account.BindPhoneVerifyActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindPhoneVerifyRunner(
    private val activity: BindPhoneVerifyActivity,
    private val phone: String,
    private val startTime: Ref.LongRef,
    private val callback: VerifyCodeState,
) : () -> Unit {
    /**
     * Each call launches a new resend coroutine on IO. startTime is shared by reference, so the
     * coroutine can update it.
     */
    override fun invoke() {
        activity.launch(
            Dispatchers.IO,
            block = BindPhoneVerifyActivity.ResendCodeCoroutine(activity, phone, startTime, callback, null),
        )
    }
}
