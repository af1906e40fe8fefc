/*
 * Runs one send request. isSending stays true while onSendClicked suspends, and a returned
 * interval in milliseconds becomes a new deadline and countdown. A null result calls
 * onResendFailed instead, and the finally block clears isSending even on an exception or
 * cancellation.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

internal suspend fun resendTimerJob(
    isSending: MutableState<Boolean>,
    nextTimeMillis: MutableLongState,
    remainingSeconds: MutableLongState,
    hasResent: MutableState<Boolean>,
    onSendClicked: suspend () -> Long?,
    onResendFailed: () -> Unit,
) {
    isSending.value = true
    try {
        val nextInterval = onSendClicked()
        if (nextInterval != null) {
            hasResent.value = true
            nextTimeMillis.longValue = System.currentTimeMillis() + nextInterval
            remainingSeconds.longValue = nextTimeMillis.longValue.secondsUntilDeadline()
        } else onResendFailed()
    } finally {
        isSending.value = false
    }
}
