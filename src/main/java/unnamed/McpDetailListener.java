/*
 * Event listener that marks its activity as started on the first event and ignores every later
 * one.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity;

public final class McpDetailListener implements PdfListener {
    public final SettingsCustomMcpDetailActivity activity;

    public McpDetailListener(SettingsCustomMcpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(ActivityEvent event) {
        // The started flag makes the binding cast check run only once per activity instance.
        if (!activity.started) {
            activity.started = true;
            ((McpBinding) activity.getBinding()).getClass();
        }
    }
}
