/*
 * Saves the enabled flag through the owner's repository; when enabling with calendar permission
 * already granted, it also refreshes using the given activity.
 */
package unnamed

import android.app.Activity

class SetEnabledCoroutine(
    private val owner: CalendarDeviceSettingsState,
    private val enabled: Boolean,
    private val activity: Activity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.repository.setEnabled(enabled)
        if (enabled && CalendarPermissions.isGranted(owner.appContext)) {
            owner.repository.refreshWithActivity(activity)
        }
    }
}
