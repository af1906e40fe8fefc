package com.lorleto.prirelia.common.ui.login

import unnamed.EmptyParams
import unnamed.EventUtils

class LoginClickLogCoroutine(private val activity: UsernameActivity) {

    /**
     * Logs the name-submit click with no parameters.
     */
    suspend fun invokeSuspend() {
        EventUtils.instance.logEvent(activity, "login_click_name", EmptyParams)
    }
}
