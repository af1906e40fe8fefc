package unnamed

import com.lorleto.prirelia.common.ui.account.BindPhoneVerifyActivity
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class BindPhoneVerifyRunner(
    private val activity: BindPhoneVerifyActivity,
    private val phone: String,
    private val startTime: Ref.LongRef,
    private val callback: MutableState<Long>,
) : () -> Unit {
    /**
     * Each call launches a new resend coroutine on the screen's scope (its failure toast needs the
     * main thread). startTime is shared by reference, so the coroutine can update it.
     */
    override fun invoke() {
        activity.launch {
            BindPhoneVerifyActivity.ResendCodeCoroutine(activity, phone, startTime, callback).resend()
        }
    }
}
