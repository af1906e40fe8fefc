package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity

/**
 * The answer of the edit form that the MCP detail opens (written from the detail's call): a saved
 * edit loads the connector again, and connects it where the form asks for that
 * (`custom_mcp_auto_connect`, set when the token changed).
 */
class LauncherResultCallback(private val activity: SettingsCustomMcpDetailActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val viewModel = activity.viewModel
        viewModel.initialLoadStarted.value = result.data?.getBooleanExtra("custom_mcp_auto_connect", false) == true
        viewModel.launchReload(false)
    }
}
