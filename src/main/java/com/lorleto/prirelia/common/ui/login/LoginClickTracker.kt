package com.lorleto.prirelia.common.ui.login

import unnamed.EmptyParams
import unnamed.EventUtils

object LoginClickTracker {
    /**
     * Logs login_click with no parameters and suspends until logEvent returns.
     */
    suspend fun track(activity: IntroduceActivity) {
        EventUtils.instance.logEvent(activity, "login_click", EmptyParams)
    }
}
