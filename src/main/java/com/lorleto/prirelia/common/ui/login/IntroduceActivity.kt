package com.lorleto.prirelia.common.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.datastore.preferences.core.edit
import android.view.WindowInsetsController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.Analytics3
import unnamed.AppEdition
import unnamed.DebugLog
import unnamed.IntroduceContent
import unnamed.LoginViewModel
import unnamed.Market
import unnamed.MediaFiles
import unnamed.PrivacyConsent
import unnamed.BaseActivity
import unnamed.BusyFlagHolder
import unnamed.IntroAnimator
import unnamed.LastLoginTypeCollector
import unnamed.LoginMethod
import unnamed.LoginResultLauncher
import unnamed.SplashState
import unnamed.WechatLoginCallback
import unnamed.WechatLoginOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class IntroduceActivity : BaseActivity() {

    companion object {
        private const val STATE_SPLASH_SCREEN_EXIT = "state_splash_screen_exited"

        suspend fun signInWithGoogle(activity: IntroduceActivity) {
            // Google sign-in is not rebuilt (GoogleLoginFlow, LoginNavigator stand nowhere): nobody signs in.
//w            val loginResult = GoogleLoginFlow.signIn(activity, activity.viewModel)
//w            // A null result means no sign-in, so nothing is saved and no navigation happens. The
//w            // method is saved before the result is handed on.
//w            if (loginResult != null) {
//w                AuthLoginUtils.saveLastLoginMethod(activity, LoginMethod.Google)
//w                LoginNavigator.onLoginResult(activity, loginResult)
//w            }
        }

        fun trackLoginMethod(activity: IntroduceActivity, method: String) {
            // Tracking runs in its own coroutine, so the login step that follows does not wait for
            // it.
//w            activity.launch(block = LoginMethodEventTask(activity, method)) // its event task stands nowhere
        }
    }

    val viewModel: LoginViewModel by viewModels()
    val loginInProgress: MutableState<Boolean> = mutableStateOf(false)
    val selectedLoginMethod: MutableState<LoginMethod?> = mutableStateOf(null)
    val wechatLauncher: LoginResultLauncher = LoginResultLauncher()
    var fromLauncher: Boolean = false
    var startTimeMillis: Long = 0L
    var splashSkippable: Boolean = true
    val splashState: MutableState<SplashState> = mutableStateOf(
        SplashState(false, true)
    )
    val privacyAgreementGate = BusyFlagHolder()
    var splashScreenExited: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchAction = intent?.action
        val launchExtras = intent?.extras
        val hasExtras = launchExtras != null && !launchExtras.isEmpty
        DebugLog.logMessage("AuthNavigation IntroduceActivity created: action=" + launchAction + ", hasExtras=" + hasExtras, "OnPrireLia")
        fromLauncher = intent?.getBooleanExtra("extra_introduce_from_launcher", false) == true
        startTimeMillis = SystemClock.elapsedRealtime()
        // Restored so a recreated activity does not keep content hidden, waiting for a splash exit
        // that already happened.
        splashScreenExited = savedInstanceState?.getBoolean(STATE_SPLASH_SCREEN_EXIT) == true
        // In Mainland the splash cannot be skipped until the privacy agreement is found stored or
        // is accepted further down.
        if (AppEdition.market == Market.Mainland) {
            splashSkippable = false
        }
        updateSplashState()
        val splashScreenSetup = installSplashScreen()
        splashScreenSetup.setOnExitAnimationListener(IntroAnimator(this)::runIntroAnimation)

        launch {
            // These match the 1600 ms and 1500 ms thresholds in updateSplashState. For example, a
            // launcher start already 400 ms in waits 1200 ms and then recomputes, so the state can
            // flip.
            val minimumSplashDuration = if (fromLauncher) 1600L else 1500L
            val elapsedSince = SystemClock.elapsedRealtime() - startTimeMillis
            val remainingDuration = minimumSplashDuration - elapsedSince
            if (remainingDuration > 0) {
                delay(remainingDuration)
            }
            updateSplashState()
        }
        launch {
            // In Mainland, login_view is logged only once the stored agreement flag reads true. It
            // never fires if that never happens.
            if (AppEdition.market == Market.Mainland) {
                PrivacyConsent.consentFlow(this@IntroduceActivity).first { isLoggedIn ->
                    isLoggedIn == true
                }
            }
            Analytics3.logEvent(this@IntroduceActivity, "login_view", emptyMap())
        }
        launch {
            // Each saved value updates selectedLoginMethod for as long as this coroutine runs.
            val savedLoginFlow = MediaFiles.getDataStore2(this@IntroduceActivity).data
            savedLoginFlow.collect(LastLoginTypeCollector(LoginMethodCollector(this@IntroduceActivity)))
        }
        // (LastLoginHolder stands nowhere: nothing hands a saved sign-in over)
//w        val savedLogin = LastLoginHolder.lastLogin.value
//w        if (savedLogin != null) {
//w            val (loginProvider, userProfile) = savedLogin
//w            // A saved login with a null provider or null profile starts nothing.
//w            if (loginProvider != null && userProfile != null) {
//w                if (loginProvider == LoginProvider.GOOGLE) {
//w                    launch {
//w                        IntroduceActivity.signInWithGoogle(this@IntroduceActivity)
//w                    }
//w                } else if (loginProvider == LoginProvider.WECHAT) {
//w                    launch {
//w                        wechatLauncher.launch(WechatLoginOptions(), WechatLoginCallback(this@IntroduceActivity))
//w                    }
//w                } else {
//w                    // Any other provider opens LoginActivity, with the launch intent's extras
//w                    // forwarded.
//w                    val loginIntent = Intent(this, LoginActivity::class.java)
//w                    val extras = intent?.extras
//w                    if (extras != null) {
//w                        loginIntent.putExtras(extras)
//w                    }
//w                    startActivity(loginIntent)
//w                }
//w            }
//w        }
        val window2 = window
        if (window2 != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                window2.setDecorFitsSystemWindows(false)
                val insetsController = window2.insetsController
                if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                @Suppress("DEPRECATION")
                window2.decorView.systemUiVisibility = 1536
            }
            window2.statusBarColor = 0
            window2.navigationBarColor = 0
        }
        setContent {
            IntroduceContent(this)
        }
        // Mainland: the splash stays until the agreement is already stored or accepted now; declining closes the screen.
        if (AppEdition.market == Market.Mainland) {
            launch {
                val isLoggedIn = PrivacyConsent.consentFlow(this@IntroduceActivity).first()
                if (isLoggedIn == true) {
                    splashSkippable = true
                    updateSplashState()
                    return@launch
                }
                // The agreement is not stored yet, and runWithLoading yields whether the user
                // accepted it.
                val accepted = privacyAgreementGate.runWithLoading()
                if (!accepted) {
                    finish()
                } else {
                    splashSkippable = true
                    updateSplashState()
                    // Skipping is enabled before the write, so the splash is released while the
                    // agreement is still being saved.
                    MediaFiles.getDataStore2(this@IntroduceActivity).edit { it[PrivacyConsent.agreedKey] = true }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written for the restore in onCreate.
        outState.putBoolean(STATE_SPLASH_SCREEN_EXIT, splashScreenExited)
        super.onSaveInstanceState(outState)
    }

    // Recomputes splash visibility from the launch source, the elapsed time and the exit state.
    fun updateSplashState() {
        val elapsed = SystemClock.elapsedRealtime() - startTimeMillis
        // A negative difference counts as no time passed.
        val elapsedOrZero = if (elapsed < 0) 0L else elapsed
        // Content shows at once unless the activity was opened from the launcher. In that case it
        // waits for the splash exit or 1600 ms. For example, a launcher start at 1000 ms that has
        // not exited stays hidden.
        val showContent = !fromLauncher || splashScreenExited || elapsedOrZero >= 1600L
        // Skipping needs splashSkippable plus either a launcher start or 1500 ms elapsed. A
        // non-launcher start at 1000 ms cannot skip yet.
        val canSkipSplash = splashSkippable && (fromLauncher || elapsedOrZero >= 1500L)
        splashState.value = SplashState(showContent, canSkipSplash)
    }

}
