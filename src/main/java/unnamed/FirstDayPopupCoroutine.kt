/*
 * Persists first-day state for one user: marks the first popup as shown, resets the rule-one
 * trigger flag and overwrites its entry point.
 */
package unnamed

import com.lorleto.prirelia.common.ui.main.MainActivity

suspend fun showFirstDayPopup(activity: MainActivity, userId: String) {
    SubscriptionPreferences.setFirstDayFirstPopupShown(activity, userId, true)
    SubscriptionPreferences.setFirstDayRuleOneTriggered(activity, userId, false)
    SubscriptionPreferences.setFirstDayRuleOneEntryPoint(activity, userId, "")
}
