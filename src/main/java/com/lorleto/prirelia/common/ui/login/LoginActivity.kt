package com.lorleto.prirelia.common.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import com.lorleto.prirelia.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BaseComposeActivity
import unnamed.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DebugLog
import unnamed.DialogUtils
import unnamed.LoginClickCodeTracker
import unnamed.LoginViewModel
import unnamed.RemoteConfigKey
import unnamed.ToastUtils
import unnamed.LoginScreen
import unnamed.isGooglePlatform

class LoginActivity : BaseComposeActivity() {

    private val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Stays empty unless a pending PHONE or EMAIL login supplies a matching binding.
     */
    private var account: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.logMessage("LoginActivity page in", "OnPrireLia")


        // A null or empty expiry value skips the check, and a malformed one is caught below, so
        // neither blocks the login screen.
        ConfigManager.getInstance(this)
            .getStringLimit(RemoteConfigKey.CLIENT_EXPIRED_TIME)
            .takeUnless { it.isNullOrEmpty() }
            ?.run {
                try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)
                        ?.also {
                            // The dialog appears only once the current time is strictly past the
                            // configured moment, in the device's local time zone.
//w                            if (Date().after(it)) {
//w                                DialogUtils.showConfirmDialog(
//w                                    this@LoginActivity,
//w                                    getString(2132020222),
//w                                    getString(2132018334),
//w                                    getString(2132018375),
//w                                    getString(2132019566),
//w                                    false,
//w                                    false,
//w                                    ClientExpiredCancelAction(this@LoginActivity),
//w                                    ClientExpiredConfirmAction(this@LoginActivity),
//w                                    false
//w                                )
//w                            } // its actions ClientExpiredCancelAction, ClientExpiredConfirmAction stand nowhere
                        }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        // A pending login hand-over is consumed once and pre-fills the account field
        // (PendingLoginHolder stands nowhere: nothing hands a pending login over)
//w        val pendingLogin = PendingLoginHolder.pendingLogin
//w        pendingLogin.value?.also { dto ->
//w            pendingLogin.value = null
//w            val (loginProvider, user) = dto
//w            // Both parts are required, and other providers leave the account empty.
//w            if (loginProvider != null && user != null) {
//w                account = when (loginProvider) {
//w                    LoginProvider.PHONE -> user.findBindingByType("phone")?.identifier.orEmpty()
//w                    LoginProvider.EMAIL -> user.findBindingByType("email")?.identifier.orEmpty()
//w                    else -> ""
//w                }
//w            }
//w
//w        }

        setContent {
            LoginActivityScreen()
        }
    }

    /** The login screen: the account field (prefilled), its code request, back closes the screen; a long press on back exports the app's logs. */
    @Composable
    fun LoginActivityScreen() {
        LoginScreen(
            emailPrefill = account,
            isPhoneLogin = !isGooglePlatform(),
            showEmailInfo = false,
            onEmailChange = { finish() },
            onPasswordChange = { launch { OnCreateDialogCoroutine(this@LoginActivity).invokeSuspend() } },
            onLoginClick = {},
            onRegisterClick = {},
            onForgotPasswordClick = {},
            sendCheckCodeForEmail = { RequestLoginCodeFunction(this)(it) }
        )
    }

    companion object {

        @JvmStatic
        suspend fun requestLoginCode(activity: LoginActivity, phoneOrEmail: String): Boolean {
            // Empty input fails at once, before any tracking, cache clearing or network call.
            if (phoneOrEmail.isEmpty()) return false
            activity.launch(block = LoginClickCodeTracker(activity, null) as suspend CoroutineScope.() -> Unit)
            val viewModel = activity.viewModel
            DebugLog.logMessage("requestLoginCode clearNoteCache", "OnPrireLia")
            // The note cache is cleared on every attempt, even if the code request then fails.
//w            viewModel.noteRepository.noteCache.evictAll() // the note sync's cache (NoteSyncManager, sync part) is out
            DebugLog.logMessage("requestLoginCode repository requestLoginCode", "OnPrireLia")
            val nextInterval = viewModel.accountRepository.requestLoginCode(phoneOrEmail)
            // A null interval means the request failed, so the user stays here and sees a toast.
            if (nextInterval != null) {
                DebugLog.logMessage("LoginActivity requestLoginCode result ${nextInterval}", "OnPrireLia")
                val intent = Intent(activity, VerificationCodeActivity::class.java)
                // This screen's extras are copied first, so "account" and "nextInterval" below
                // replace any extras with the same names.
                activity.intent?.extras?.let { intent.putExtras(it) }
                intent.putExtra("account", phoneOrEmail)
                intent.putExtra("nextInterval", nextInterval)
                activity.startActivity(intent)
                return true
            }
            DebugLog.logMessage("LoginActivity requestLoginCode result 为空 ～ ${nextInterval}", "OnPrireLia")
            ToastUtils.showToastResource(activity, R.string.login_send_code_failed)
            return false

        }

    }
}
