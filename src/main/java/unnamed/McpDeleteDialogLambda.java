package unnamed;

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
        mcpCustomConnector.getClass();
        SettingsCustomMcpDetailActivity settingsCustomMcpDetailActivity = this.activity;
        String string = settingsCustomMcpDetailActivity.getString(2132018424, mcpCustomConnector.getName());
        string.getClass();
        String string2 = settingsCustomMcpDetailActivity.getString(2132018423);
        string2.getClass();
        String string3 = settingsCustomMcpDetailActivity.getString(2132018508);
        string3.getClass();
        String string4 = settingsCustomMcpDetailActivity.getString(2132018139);
        string4.getClass();
        DialogUtils.INSTANCE.showConfirmDialogWithDefaults(settingsCustomMcpDetailActivity, string, string2, string3, string4, new SettingsRefreshFunction(settingsCustomMcpDetailActivity.getViewModel()), null, 864);
        return Unit.INSTANCE;
    }
}
