package com.lorleto.prirelia.common.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BaseComposeActivity
import unnamed.ClientExpiredCancelAction
import unnamed.ClientExpiredConfirmAction
import unnamed.ConfigManager
import unnamed.CoroutineLauncher4
import unnamed.DebugLog
import unnamed.DialogUtils
import unnamed.LoginClickCodeTracker
import unnamed.LoginProvider
import unnamed.LoginViewModel
import unnamed.PendingLoginHolder
import unnamed.RemoteConfigKey
import unnamed.ToastUtils
import unnamed.findBindingByType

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
                            if (Date().after(it)) {
                                DialogUtils.showConfirmDialog(
                                    this@LoginActivity,
                                    getString(2132020222),
                                    getString(2132018334),
                                    getString(2132018375),
                                    getString(2132019566),
                                    false,
                                    false,
                                    ClientExpiredCancelAction(this@LoginActivity),
                                    ClientExpiredConfirmAction(this@LoginActivity),
                                    false
                                )
                            }
                        }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        // A pending login hand-over is consumed once and pre-fills the account field
        val pendingLogin = PendingLoginHolder.pendingLogin
        pendingLogin.value?.also { dto ->
            pendingLogin.value = null
            val (loginProvider, user) = dto
            // Both parts are required, and other providers leave the account empty.
            if (loginProvider != null && user != null) {
                account = when (loginProvider) {
                    LoginProvider.PHONE -> user.findBindingByType("phone")?.identifier.orEmpty()
                    LoginProvider.EMAIL -> user.findBindingByType("email")?.identifier.orEmpty()
                    else -> ""
                }
            }

        }

        setContent {
            LoginActivityScreen()
        }
    }

    companion object {

        @JvmStatic
        suspend fun requestLoginCode(activity: LoginActivity, phoneOrEmail: String): Boolean {
            // Empty input fails at once, before any tracking, cache clearing or network call.
            if (phoneOrEmail.isEmpty()) return false
            CoroutineLauncher4.launch(activity, null, null, LoginClickCodeTracker(activity, null), 3)
            val viewModel = activity.viewModel
            DebugLog.logMessage("requestLoginCode clearNoteCache", "OnPrireLia")
            // The note cache is cleared on every attempt, even if the code request then fails.
            viewModel.noteRepository.noteCache.evictAll()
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
                intent.putExtra("nextInterval", nextInterval.toLong())
                activity.startActivity(intent)
                return true
            }
            DebugLog.logMessage("LoginActivity requestLoginCode result 为空 ～ ${nextInterval}", "OnPrireLia")
            ToastUtils.showToastResource(activity, 2132019889)
            return false

        }

    }
}
