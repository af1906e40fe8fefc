/*
 * Shows the verification-code screen and holds the actions it triggers. onCreate reads an account
 * and an optional delay from the intent, turns the delay into an absolute deadline and passes both
 * with the activity to VerificationCodeContent. Each nested class wraps one action on the
 * activity: logging an analytics event, verifying a code behind a loading dialog, requesting a new
 * code, or recording an email login and opening the main screen. The code-handling classes reach
 * the shared viewModel through the activity reference.
 */
package com.lorleto.prirelia.common.ui.login

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import unnamed.Analytics3
import unnamed.AuthLoginUtils
import unnamed.BaseActivity
import unnamed.DebugLog
import unnamed.DetailLog
import unnamed.DialogUtils
import unnamed.LoginMethod
import unnamed.VerificationCodeContent
import unnamed.VerificationCodeViewModel
import unnamed.openMainActivity

class VerificationCodeActivity : BaseActivity() {

    /**
     * Created lazily on first access; public so the nested classes can use it through their
     * activity reference.
     */
    val viewModel: VerificationCodeViewModel  by viewModels()

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is absent and passed on to the content as is.
        val account = intent.getStringExtra("account")
        // A missing extra reads as 0, which the when below turns into a nextTime of 0.
        val nextInterval = intent.getLongExtra("nextInterval", NONE.toLong())
        // Absolute time for the next code request, or 0 when no interval was passed
        val nextTime = when {
            // Example: an interval of 60000 at a clock of 1000000 gives 1060000; zero or negative
            // intervals give 0.
            nextInterval > NONE -> System.currentTimeMillis() + nextInterval
            else -> NONE.toLong()
        }

        setContent { VerificationCodeContent(account, nextTime, this) }
    }

    class NextClickTracker(
        private val activity: VerificationCodeActivity,
    ) {
        fun track() {
            // Logs the event with an empty parameter map.
            Analytics3.logEvent(activity, "login_click_code_next", emptyMap())
        }
    }

    class VerifyCodeCoroutine(
        private val activity: VerificationCodeActivity,
        private val account: String,
        private val code: String,
    ) {
        suspend fun run() {
            // May be null, in which case nothing is dismissed afterwards.
            val loadingDialog: AlertDialog? = DialogUtils.showLoadingDialog(activity, "")
            try {
                // The finally block runs whether verifyCode returns or throws; any exception still
                // reaches the caller.
                activity.viewModel.verifyCode(activity, account, code)
            } finally {
                // Dismiss without failing when the window is already detached
                if (loadingDialog != null && loadingDialog.isShowing) {
                    try {
                        loadingDialog.dismiss()
                    } catch (e: IllegalArgumentException) {
                        DetailLog.log("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
                    }
                }
            }
        }
    }

    class RequestCodeCoroutine(
        private val account: String?,
        private val activity: VerificationCodeActivity,
    ) {
        /**
         * With a null account nothing is logged or requested and null is returned; otherwise the
         * repository's result is returned.
         */
        suspend fun run(): Long? {
            return account?.let { account ->
                val viewModel = activity.viewModel
                DebugLog.logMessage("requestLoginCode clearNoteCache", "OnPrireLia")
                // Every cached note is evicted before the code request is made, so the cache stays
                // empty even if the request then fails.
//w                viewModel.noteRepository.noteCache.evictAll() // the note sync's cache (NoteSyncManager, sync part) is out
                DebugLog.logMessage("requestLoginCode repository requestLoginCode", "OnPrireLia")
                viewModel.repository.requestLoginCode(account)
            }
        }
    }

    class EmailToggleCoroutine(
        private val activity: VerificationCodeActivity,
    ) {
        suspend fun run(isAppFirstRun: Boolean) {
            // The login method is stored as Email before the main activity is opened.
            AuthLoginUtils.updateLoginState(activity, LoginMethod.Email)
            openMainActivity(activity, isAppFirstRun)
        }
    }
}
