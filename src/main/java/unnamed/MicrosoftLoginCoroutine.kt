/*
 * Runs Microsoft sign-in from the intro screen. It shows a loading dialog, asks the view model to
 * log in, and closes the dialog even if that call throws. A null result ends the flow after
 * logging. A non-null result records the login type and opens the main activity with the new-user
 * flag.
 */
package unnamed

import com.lorleto.prirelia.common.ui.login.IntroduceActivity
import androidx.appcompat.app.AlertDialog

internal suspend fun microsoftLogin(
    activity: IntroduceActivity,
    request: AppleAuthorization,
) {
    val loadingDialog: AlertDialog? = DialogUtils.showLoadingDialog(activity, "")
    val isNewUser: Boolean?
    try {
        DebugLog.logMessage("Microsoft login backend request started", "OnPrireLia")
        isNewUser = activity.viewModel.value
            .loginWithMicrosoft(request)
    } finally {
        // finally removes the dialog on both success and exception.
        loadingDialog.dismissSafely()
    }
    DebugLog.logMessage(
        "Microsoft login backend request completed: success=${isNewUser != null}, isNew=$isNewUser",
        "OnPrireLia")
    if (isNewUser != null) {
        AuthLoginUtils.updateLoginState(activity, LoginType.Microsoft)
        openMainActivity(activity, isNewUser)
    }
}

/**
 * Dismisses the dialog only if it is showing. It logs and ignores the IllegalArgumentException a
 * detached window throws.
 */
private fun AlertDialog?.dismissSafely() {
    this?.takeIf { it.isShowing }?.let {
        try {
            it.dismiss()
        } catch (error: IllegalArgumentException) {
            DebugLog.logMessage("DialogUtils dismissSafely ignored detached window: ${error.message}",
                "OnPrireLia")
        }
    }
}
