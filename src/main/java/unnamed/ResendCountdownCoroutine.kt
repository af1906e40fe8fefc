/*
 * Counts down 60 seconds from the resend start time, updating the resend text twice a second, and
 * clears the start time when it runs out.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import com.lorleto.prirelia.R

suspend fun resendCountdownCoroutine(
    state: BillingSheetState,
    resendText: MutableState<String>,
    context: Context,
) {
    val startMs = state.resendStartMillis.value ?: return
    while (true) {
        // Whole seconds elapsed, so 12.7 s gives 12 and leaves 48.
        val elapsed = (System.currentTimeMillis() - startMs) / 1000L
        val remaining = 60L - elapsed
        if (remaining <= 0) {
            state.resendStartMillis.value = null
            break
        }
        resendText.value = context.getString(
            R.string.subscription_payment_text_wechat_resend_subtitle_text_resend,
            remaining
        )
        delay(500)
    }
}
