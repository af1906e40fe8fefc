/*
 * Runs one action per call, chosen by kind, on two objects captured at construction. For non-zero
 * kinds it takes a custom connector, copies its id, name, endpoint and access-token flag into
 * intent extras, and starts the create-settings activity through the stored result launcher.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpCreateActivity;
import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class McpCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are untyped; what they must hold depends on kind, and a mismatch only shows
     * at invoke time as a ClassCastException.
     */
    public McpCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The recording converter's insert: RecordingConverter has no insertionAdapter of
                // this form.
//w             RecordingConverter recordingConverter = (RecordingConverter) this.first;
//w             List list = (List) this.second;
//w             SupportDatabase supportDatabase = (SupportDatabase) obj;
                // Null-checks the database before the insert.
//w             supportDatabase.getClass();
//w             return recordingConverter.insertionAdapter.insert(supportDatabase,
//w                     (Collection) list);
                return Unit.INSTANCE;
            default:
                // For non-zero kinds first must be the result launcher and second the detail
                // activity, which serves as the intent's context.
                ManagedActivityResultLauncher resultLauncher = (ManagedActivityResultLauncher) this.first;
                final SettingsCustomMcpDetailActivity settingsCustomMcpDetailActivity =
                        (SettingsCustomMcpDetailActivity) this.second;
                final McpCustomConnector mcpCustomConnector = (McpCustomConnector) obj;
                // A null connector fails here with NullPointerException before any intent is
                // built.
                mcpCustomConnector.getClass();
                // An explicit intent to the create activity, carrying the four custom_mcp_ extras
                // taken from the connector's getters.
                Intent putExtra = new Intent(settingsCustomMcpDetailActivity,
                        SettingsCustomMcpCreateActivity.class)
                        .putExtra("custom_mcp_connector_id",
                                mcpCustomConnector.getConnectorId())
                        .putExtra("custom_mcp_name", mcpCustomConnector.getName())
                        .putExtra("custom_mcp_endpoint", mcpCustomConnector.getEndpoint())
                        .putExtra("custom_mcp_has_access_token",
                                mcpCustomConnector.getHasAccessToken());
                putExtra.getClass();
                // launch hands the intent to the launcher's registered contract, so any result
                // goes to that launcher's callback and never back to this method.
                resultLauncher.launch(putExtra);
                return Unit.INSTANCE;
        }
    }
}
