package com.lorleto.prirelia.common.ui.login

import android.content.Intent
import unnamed.LoginMethod
import unnamed.isGooglePlatform
import unnamed.WechatLoginCallback
import unnamed.WechatLoginOptions

object LoginMethodHandler {
    suspend fun handle(
        method: LoginMethod,
        activity: IntroduceActivity
    ) {
        // Every branch records the chosen method for tracking before it starts that method's
        // login.
        when (method) {
            LoginMethod.Wechat -> {
                IntroduceActivity.trackLoginMethod(activity, "wechat")
                activity.wechatLauncher.launch(WechatLoginOptions(), WechatLoginCallback(activity))
            }
            LoginMethod.Google -> {
                IntroduceActivity.trackLoginMethod(activity, "google")
                IntroduceActivity.signInWithGoogle(activity)
            }
            LoginMethod.Apple -> {
                // Apple and Microsoft sign-in are not rebuilt (their callbacks, LoginConfig stand nowhere).
//w                IntroduceActivity.trackLoginMethod(activity, "apple")
//w                val appleCallback = AppleLoginCallback(activity)
//w                // When confirmBeforeLogin is set, a confirmation is shown and receives the same
//w                // callback, instead of login starting directly.
//w                if (!LoginConfig.instance.confirmBeforeLogin) {
//w                    AuthLoginUtils.startAppleLogin(activity, appleCallback, null)
//w                } else {
//w                    AuthLoginUtils.showLoginConfirmation(activity, "apple", AppleLoginConfirmAction(activity, appleCallback))
//w                }
            }
            LoginMethod.Microsoft -> {
//w                IntroduceActivity.trackLoginMethod(activity, "microsoft")
//w                val microsoftCallback = MicrosoftLoginCallback(activity)
//w                if (!LoginConfig.instance.confirmBeforeLogin) {
//w                    AuthLoginUtils.startMicrosoftLogin(activity, microsoftCallback, null)
//w                } else {
//w                    AuthLoginUtils.showLoginConfirmation(activity, "microsoft", ConfirmedLoginAction(0, activity, microsoftCallback))
//w                }
            }
            LoginMethod.EmailOrPhone -> {
                // On Google platform builds the label is "email", otherwise "email_or_phone". Both
                // paths open the same LoginActivity.
                IntroduceActivity.trackLoginMethod(
                    activity,
                    if (isGooglePlatform()) "email" else "email_or_phone"
                )
                val loginIntent =
                    Intent(activity, LoginActivity::class.java).apply {
                        // The launch extras are forwarded, so LoginActivity receives the same
                        // intent data this screen was started with.
                        val extras = activity.intent?.extras
                        if (extras != null) {
                            putExtras(extras)
                        }
                    }
                activity.startActivity(loginIntent)
            }
        }
    }
}
