/*
 * Redirects to the introduction screen, with a reason tag, whenever the emitted profile is null.
 */
package com.lorleto.prirelia.common.ui.main

import unnamed.UserProfile

internal suspend fun profileCollectorCoroutine(activity: MainActivity, profile: UserProfile?) {
    if (profile == null) {
        MainActivity.navigateToIntroduce(activity, "profile_flow_emitted_null_collector_1")
    }
}
