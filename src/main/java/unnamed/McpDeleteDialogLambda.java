/*
 * Given a custom MCP connector, shows a delete confirmation dialog on the held activity.
 * Confirming runs a SettingsRefreshFunction built from the activity's view model.
 */
package unnamed;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class McpDeleteDialogLambda implements Function1 {
    public final SettingsCustomMcpDetailActivity activity;

    public McpDeleteDialogLambda(SettingsCustomMcpDetailActivity settingsCustomMcpDetailActivity) {
        this.activity = settingsCustomMcpDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        McpCustomConnector mcpCustomConnector = (McpCustomConnector) obj;
        // A null connector throws NullPointerException before any string is loaded.
        mcpCustomConnector.getClass();
        SettingsCustomMcpDetailActivity settingsCustomMcpDetailActivity = this.activity;
        // The title resource is formatted with the connector's name, while the message, confirm
        // and cancel labels come from plain resources.
        String string = settingsCustomMcpDetailActivity.getString(R.string.custom_mcp_delete_title, mcpCustomConnector.getName());
        string.getClass();
        String string2 = settingsCustomMcpDetailActivity.getString(R.string.custom_mcp_delete_message);
        string2.getClass();
        String string3 = settingsCustomMcpDetailActivity.getString(R.string.sidebar_delete_confirm);
        string3.getClass();
        String string4 = settingsCustomMcpDetailActivity.getString(R.string.cancel);
        string4.getClass();
        // The view model is fetched when the dialog is built, so the confirm callback keeps that
        // instance.
        DialogUtils.INSTANCE.showConfirmDialogWithDefaults(settingsCustomMcpDetailActivity, string, string2, string3, string4, new SettingsRefreshFunction(settingsCustomMcpDetailActivity.getViewModel()), null, 864);
        return Unit.INSTANCE;
    }
}
