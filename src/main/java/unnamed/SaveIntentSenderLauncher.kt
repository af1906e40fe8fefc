/*
 * Starts the save-password UI from an intent sender result on a hidden activity, using the given
 * request code, and reports a CREATE_UNKNOWN error through that activity when sending fails.
 */
package unnamed

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

class SaveIntentSenderLauncher(
    private val activity: HiddenActivity,
    private val requestCode: Int,
) :
    (IntentSenderResult) -> Unit {
    override fun invoke(result: IntentSenderResult) {
        try {
            // Set before launching, so it stays set even if sending throws.
            activity.b = true
            activity.startIntentSenderForResult(
                result.pendingIntent.intentSender,
                requestCode,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: IntentSender.SendIntentException) {
            activity.a(
                activity.a!!,
                "CREATE_UNKNOWN",
                "During save password, found UI intent sender failure: ${e.message}"
            )
        }
    }
}
