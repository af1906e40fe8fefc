/*
 * Acts as a one-argument callback whose behaviour depends on the action code. Code 0 stores the
 * received value, as a Throwable, in the captured reference. Any other code treats the target as
 * the custom MCP detail screen and asks for confirmation before disconnecting the given connector.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity
import kotlin.jvm.internal.Ref
import com.lorleto.prirelia.R

class ActivityErrorAction(
    private val target: Any,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Both branches cast without checks, so a target or value of the wrong type throws
        // ClassCastException.
        when (action) {
            0 -> {
                // Hands the reported error to the captured reference.
                (target as Ref.ObjectRef<Throwable>).element = value as Throwable
            }
            else -> {
                val self = target as SettingsCustomMcpDetailActivity
                val connector = value as McpCustomConnector
                val message = self.getString(R.string.custom_mcp_disconnect_message, connector.name)
                val dialogTitle = self.getString(R.string.custom_mcp_disconnect_button)
                val cancelText = self.getString(R.string.disconnect)
                val confirmText = self.getString(R.string.cancel)
                // The negative button carries the disconnect label and calls the view model's
                // disconnect; the positive button, labelled cancel, has an empty handler.
                DialogUtils.showConfirmDialog(
                    context = self,
                    message = message,
                    title = dialogTitle,
                    negativeText = cancelText,
                    positiveText = confirmText,
                    onPositiveClick = {},
                    onNegativeClick = self.viewModel::disconnect,
                )
            }
        }
    }
}
