package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal suspend fun resendTimerJob(
    isSending: MutableState<Boolean>,
    sentTimeMillis: MutableLongState,
    remainingSeconds: MutableLongState,
    hasResent: MutableState<Boolean>,
    onSendClicked: suspend () -> Long?,
    onResendFailed: () -> Unit,
) {
    // Disables the send control during the call. The finally block clears it even on exception or
    // cancellation.
    isSending.value = true
    try {
        val newSentTime = onSendClicked()
        // Null means failure and leaves the old deadline untouched.
        if (newSentTime != null) {
            hasResent.value = true
            // The callback returns a wait in milliseconds. For example, 60000 gives a 60 s
            // countdown.
            sentTimeMillis.longValue = System.currentTimeMillis() + newSentTime
            // Updated at once so the countdown shows before the restarted effect ticks.
            remainingSeconds.longValue = sentTimeMillis.longValue.secondsUntilDeadline()
        } else onResendFailed()
    } finally {
        isSending.value = false
    }
}
