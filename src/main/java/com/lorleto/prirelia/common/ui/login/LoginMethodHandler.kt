package com.lorleto.prirelia.common.ui.login

import android.content.Intent
import unnamed.AppleLoginCallback
import unnamed.AppleLoginConfirmAction
import unnamed.AuthLoginUtils
import unnamed.BuildUtils
import unnamed.ConfirmedLoginAction
import unnamed.LoginConfig
import unnamed.LoginMethod
import unnamed.MicrosoftLoginCallback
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
                IntroduceActivity.trackLoginMethod(activity, "apple")
                val appleCallback = AppleLoginCallback(activity)
                // When confirmBeforeLogin is set, a confirmation is shown and receives the same
                // callback, instead of login starting directly.
                if (!LoginConfig.instance.confirmBeforeLogin) {
                    AuthLoginUtils.startAppleLogin(activity, appleCallback, null)
                } else {
                    AuthLoginUtils.showLoginConfirmation(activity, "apple", AppleLoginConfirmAction(activity, appleCallback))
                }
            }
            LoginMethod.Microsoft -> {
                IntroduceActivity.trackLoginMethod(activity, "microsoft")
                val microsoftCallback = MicrosoftLoginCallback(activity)
                if (!LoginConfig.instance.confirmBeforeLogin) {
                    AuthLoginUtils.startMicrosoftLogin(activity, microsoftCallback, null)
                } else {
                    AuthLoginUtils.showLoginConfirmation(activity, "microsoft", ConfirmedLoginAction(0, activity, microsoftCallback))
                }
            }
            LoginMethod.EmailOrPhone -> {
                // On Google platform builds the label is "email", otherwise "email_or_phone". Both
                // paths open the same LoginActivity.
                IntroduceActivity.trackLoginMethod(
                    activity,
                    if (BuildUtils.isGooglePlatform()) "email" else "email_or_phone"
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
