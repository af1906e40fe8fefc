/*
 * Removes all sidebar-ad dismissal keys from one preferences file, then toasts how many were
 * removed.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

class ClearDismissedAdsAction(private val context: Context) : Function0<Unit> {
  override fun invoke() {
    val prefs = this.context.getSharedPreferences("sidebar_placement_ads", 0)
    val dismissKeys = prefs.all.keys.filter { key ->
      key.startsWith("dismissed:") || key == "desktop_guide_dismissed"
    }
    val editor = prefs.edit()
    for (key in dismissKeys) {
      editor.remove(key)
    }
    editor.apply()
    // The count is the size of the filtered key list, so when nothing matches the toast still
    // appears and reports 0.
    val message = this.context.getString(R.string.sidebar_ad_dismissed_reset_toast, dismissKeys.size)
    ToastHelper.showCustomToast(this.context, message)
  }
}
