/*
 * Starts video capture through the activity's media selector when invoked.
 */
package unnamed

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity

class MediaSelectorAction2(val activity: AccountDetailsActivity) : () -> Unit {
  override fun invoke() {
    activity.mediaSelector.launchVideoCapture(activity)
  }
}
