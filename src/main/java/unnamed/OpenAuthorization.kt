package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity

/**
 * The authorization dialog's Go (written from the MCP detail's call): records an attempt for the
 * connector and opens the authorization page in the browser, whose answer comes back to the screen
 * through its callback link; returning without one counts as cancelled (the screen's onResume).
 */
class OpenAuthorization(
    private val activity: SettingsCustomMcpDetailActivity,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        activity.connectorStoreHolder.startAttempt(activity.viewModel.connectorId)
        activity.oauthPending = true
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE))
        } catch (e: ActivityNotFoundException) {
            activity.oauthPending = false
        }
    }
}
