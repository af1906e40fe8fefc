/*
 * Starts a credential PendingIntent from the HiddenActivity for a result under the given request
 * code, and reports a send failure to the activity's result receiver as a CREATE_UNKNOWN error.
 */
package unnamed

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

class HiddenActivityIntentLauncher(
    private val hiddenActivity: HiddenActivity,
    private val requestCode: Int
) : Function1<PendingIntent, Unit> {
    override fun invoke(intent: PendingIntent): Unit {
        try {
            // Raised before the launch is attempted.
            hiddenActivity.mWaitingForActivityResult = true
            hiddenActivity.startIntentSenderForResult(intent.intentSender, requestCode,
                null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            // resultReceiver must be non-null here, or the !! throws instead of reporting.
            hiddenActivity.setupFailure(hiddenActivity.resultReceiver!!, "CREATE_UNKNOWN",
                "During public key credential, found IntentSender failure on public key creation: " + e.message)
        }
    }
}
