/*
 * Sends the event "login_click_name" with an empty parameter map to Analytics3.logEvent for the
 * username activity.
 */
package com.lorleto.prirelia.common.ui.login

import unnamed.Analytics3

class LoginClickLogCoroutine(private val activity: UsernameActivity) {

    suspend fun invokeSuspend() {
        Analytics3.logEvent(activity, "login_click_name", emptyMap())
    }
}
