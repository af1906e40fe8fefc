package com.lorleto.prirelia.common.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.AuthLoginUtils
import unnamed.BaseActivity
import unnamed.BusyFlagHolder
import unnamed.CollectableFlow
import unnamed.EmptyParams
import unnamed.EventUtils
import unnamed.GoogleLoginFlow
import unnamed.InsetsControllerHelpers
import unnamed.IntroAnimator
import unnamed.LastLoginHolder
import unnamed.LastLoginTypeCollector
import unnamed.LoginMethod
import unnamed.LoginMethodEventTask
import unnamed.LoginNavigator
import unnamed.LoginProvider
import unnamed.LoginResultLauncher
import unnamed.PreferencesEditKt
import unnamed.PrivacyAgreedUpdate
import unnamed.RegionSettings
import unnamed.ScheduledTaskDetailViewModel
import unnamed.ServerRegion
import unnamed.SplashScreenSetup
import unnamed.SplashState
import unnamed.ThemeAttributeBinder
import unnamed.WechatLoginCallback
import unnamed.WechatLoginOptions
import unnamed.WindowHelpers
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class IntroduceActivity : BaseActivity() {

    companion object {
        private const val STATE_SPLASH_SCREEN_EXIT = "state_splash_screen_exited"

        suspend fun signInWithGoogle(activity: IntroduceActivity) {
            val loginResult = GoogleLoginFlow.signIn(activity, activity.viewModel)
            // A null result means no sign-in, so nothing is saved and no navigation happens. The
            // method is saved before the result is handed on.
            if (loginResult != null) {
                AuthLoginUtils.saveLastLoginMethod(activity, LoginMethod.Google)
                LoginNavigator.onLoginResult(activity, loginResult)
            }
        }

        fun trackLoginMethod(activity: IntroduceActivity, method: String) {
            // Tracking runs in its own coroutine, so the login step that follows does not wait for
            // it.
            activity.launch(block = LoginMethodEventTask(activity, method))
        }
    }

    val viewModel: ScheduledTaskDetailViewModel by viewModels()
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
        AppLog.log("AuthNavigation IntroduceActivity created: action=" + launchAction + ", hasExtras=" + hasExtras, "OnPrireLia")
        fromLauncher = intent?.getBooleanExtra("extra_introduce_from_launcher", false) == true
        startTimeMillis = SystemClock.elapsedRealtime()
        // Restored so a recreated activity does not keep content hidden, waiting for a splash exit
        // that already happened.
        splashScreenExited = savedInstanceState?.getBoolean(STATE_SPLASH_SCREEN_EXIT) == true
        // In Mainland the splash cannot be skipped until the privacy agreement is found stored or
        // is accepted further down.
        if (RegionSettings.current() == ServerRegion.Mainland) {
            splashSkippable = false
        }
        updateSplashState()
        val splashScreenSetup = if (Build.VERSION.SDK_INT >= 31) {
            SplashScreenSetup(this)
        } else {
            ThemeAttributeBinder(this)
        }
        splashScreenSetup.applyThemeAttributes()
        splashScreenSetup.bindView(IntroAnimator(this))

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
            if (RegionSettings.current() == ServerRegion.Mainland) {
                AuthLoginUtils.privacyAgreedFlow(this@IntroduceActivity).first { isLoggedIn ->
                    isLoggedIn == true
                }
            }
            EventUtils.instance.logEvent(this@IntroduceActivity, "login_view", EmptyParams)
        }
        launch {
            // Each saved value updates selectedLoginMethod for as long as this coroutine runs.
            val savedLoginFlow = CollectableFlow.dataStore(this@IntroduceActivity).data
            savedLoginFlow.collect(LastLoginTypeCollector(LoginMethodCollector(this@IntroduceActivity)))
        }
        val savedLogin = LastLoginHolder.lastLogin.value
        if (savedLogin != null) {
            val (loginProvider, userProfile) = savedLogin
            // A saved login with a null provider or null profile starts nothing.
            if (loginProvider != null && userProfile != null) {
                if (loginProvider == LoginProvider.GOOGLE) {
                    launch {
                        IntroduceActivity.signInWithGoogle(this@IntroduceActivity)
                    }
                } else if (loginProvider == LoginProvider.WECHAT) {
                    launch {
                        wechatLauncher.launch(WechatLoginOptions(), WechatLoginCallback(this@IntroduceActivity))
                    }
                } else {
                    // Any other provider opens LoginActivity, with the launch intent's extras
                    // forwarded.
                    val loginIntent = Intent(this, LoginActivity::class.java)
                    val extras = intent?.extras
                    if (extras != null) {
                        loginIntent.putExtras(extras)
                    }
                    startActivity(loginIntent)
                }
            }
        }
        val window2 = window
        if (window2 != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                WindowHelpers.setDecorFitsSystemWindows(window2)
                val insetsController = window2.insetsController
                if (insetsController != null) {
                    InsetsControllerHelpers.setSystemBarsAppearance(insetsController, 0)
                }
            } else {
                @Suppress("DEPRECATION")
                window2.decorView.systemUiVisibility = 1536
            }
            window2.statusBarColor = 0
            window2.navigationBarColor = 0
        }
        setContent {
            Function4.content(this)
        }
        // Mainland: the splash stays until the agreement is already stored or accepted now; declining closes the screen.
        if (RegionSettings.current() == ServerRegion.Mainland) {
            launch {
                val isLoggedIn = AuthLoginUtils.privacyAgreedFlow(this@IntroduceActivity).first()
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
                    PreferencesEditKt.edit(CollectableFlow.dataStore(this@IntroduceActivity), PrivacyAgreedUpdate())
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
