/*
 * Sets the shade of the status bar icons on the hosting Activity, and throws IllegalStateException
 * when the context has no Activity.
 */
package unnamed

import android.content.Context

internal fun Context.applyStatusBarStyleCoroutine(applyEInkStyle: Boolean, avatarStyle: String) {
    val activity = findActivity()
    if (activity == null) {
        error("ShareImageActionSheet requires an Activity context")
    }
    // E-ink style or the AvatarDark avatar passes false; every other case passes true.
    if (applyEInkStyle || avatarStyle == "AvatarDark") {
        activity.setLightStatusBarIcons(false)
    } else {
        activity.setLightStatusBarIcons(true)
    }
}
