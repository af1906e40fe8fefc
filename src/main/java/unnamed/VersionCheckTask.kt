/*
 * Checks for a newer app version and either reports that the app is current or opens the update
 * dialog. run first asks isUpdateAvailable about any version already held in versionState. If none
 * is newer, it shows a loading state and a toast, fetches action cards, stores their version, and
 * shows a toast again if the app is still up to date. If an update is already known, it fetches
 * again and shows the dialog through a BaseActivity. contextA is used for package lookups and
 * fetching, and contextB for strings and toasts.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R
import unnamed.ToastHelper.showCustomToast

class VersionCheckTask(private val contextA: Context, private val loadingState: MutableState<Boolean>, private val contextB: Context, private val versionState: MutableState<AppVersion?>) {

  suspend fun run() {
    if (!isUpdateAvailable(versionState, contextA)) {
      try {
        loadingState.value = true
        val checking = contextB.getString(R.string.about_checking_update)
        showCustomToast(contextB, checking)
        val actionCardResponse = loadActionCards(contextA)
        val newVersion = actionCardResponse?.version
        // A null fetch result clears the stored version, so the check below is false and the
        // up-to-date toast appears.
        versionState.value = newVersion
        if (!isUpdateAvailable(versionState, contextA)) {
          val indicates = contextB.getString(R.string.about_notification_updated)
          showCustomToast(contextB, indicates)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        // The loading flag is cleared on success and on any caught exception.
        loadingState.value = false
      }
    } else {
      val context = contextA
      // Only a BaseActivity provides the fragment manager for the dialog; any other context makes
      // this branch do nothing.
      if (context is BaseActivity) {
        val actionCardResponse = loadActionCards(context)
        val version = actionCardResponse?.version
        if (version != null) {
          val fragmentManager = context.supportFragmentManager
          context.showUpdateDialog(fragmentManager, version)
        }
      }
    }
  }
}
