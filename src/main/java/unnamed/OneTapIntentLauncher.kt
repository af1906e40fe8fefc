/*
 * Launches the sign-in result's pending intent from a HiddenActivity under the given request code,
 * after marking the activity as waiting for a result. If the intent sender fails, the failure goes
 * to the activity's result receiver as GET_UNKNOWN.
 */
package unnamed

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity
import com.google.android.gms.auth.api.identity.BeginSignInResult

class OneTapIntentLauncher(
    private val activity: HiddenActivity,
    private val requestCode: Int,
) : Function1<BeginSignInResult, Unit> {

    override fun invoke(result: BeginSignInResult) {
        try {
            activity.mWaitingForActivityResult = true
            activity.startIntentSenderForResult(
                result.pendingIntent.intentSender,
                requestCode,
                null,
                0,
                0,
                0,
                null,
            )
        } catch (e: IntentSender.SendIntentException) {
            val receiver = activity.resultReceiver!!
            activity.setupFailure(
                receiver,
                "GET_UNKNOWN",
                "During begin sign in, one tap ui intent sender failure: " + e.message)
        }
    }
}
