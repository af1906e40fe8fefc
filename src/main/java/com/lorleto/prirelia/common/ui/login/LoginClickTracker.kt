/*
 * Logs a "login_click" analytics event, with no parameters, for the activity.
 */
package com.lorleto.prirelia.common.ui.login

import unnamed.Analytics3

object LoginClickTracker {
    suspend fun track(activity: IntroduceActivity) {
        Analytics3.logEvent(activity, "login_click", emptyMap())
    }
}
