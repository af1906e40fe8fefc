/*
 * Runs an Apple sign-in request against the backend behind a loading dialog, then records the
 * login and opens the main screen. The finally block in start calls dismissProgressDialog, so the
 * dialog closes even when the request throws; the exception then leaves start before logging.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.lorleto.prirelia.common.ui.login.IntroduceActivity

internal class IntroduceAppleLoginJob(
    private val activity: IntroduceActivity,
    private val request: AppleAuthorization
) {
    private var progressDialog: AlertDialog? = null

    // 主流程
    suspend fun start() {
        // 显示登录进度条
        progressDialog = DialogUtils.showLoadingDialog(activity, "")

        // Null counts as a failed request, as the log line below reports; otherwise it says
        // whether the account is new.
        var isNewUser: Boolean?

        try {
            AppLogger.log("Apple login backend request started", "OnPrireLia")
            // 向后端发起 Apple 登录请求
            isNewUser = activity.viewModel.value.requestAppleLogin(request)
        } finally {
            dismissProgressDialog()
        }

        AppLogger.log(
            "Apple login backend request completed: success=" + (isNewUser != null) + ", isNew=" + isNewUser,
            "OnPrireLia"
        )

        // On failure nothing more happens here.
        if (isNewUser != null) {
            AuthLoginUtils.updateLoginState(activity, LoginType.Apple)

            // 进入应用主界面
            openMainActivity(activity, isNewUser)
        }
    }

    private fun dismissProgressDialog() {
        // Nothing to dismiss if no dialog was stored.
        val dialog = progressDialog ?: return
        if (dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                // 窗口已脱离时忽略
                LogMessages.logJoined("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
            }
        }
    }
}
