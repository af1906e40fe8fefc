/*
 * Starts image capture through the activity's media selector each time it is invoked.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity

class MediaSelectorInvoker(
    private val activity: SettingsProfileActivity,
) : () -> Unit {
    override fun invoke() {
        activity.mediaSelector.launchImageCapture(activity)
    }
}
