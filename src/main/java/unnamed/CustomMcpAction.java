/*
 * Zero-argument action chosen by variant. For any variant except 0 it treats the target as a
 * SettingsCustomMcpDetailActivity, reports a cancelled OAuth result to that activity's view model,
 * and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomMcpAction implements Function0 {
    public final int variant;
    public final Object target;

    public CustomMcpAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Shows a sheet whose state (ViewState2) stands nowhere; nothing builds this kind.
//w             ((ViewState2) this.target).controller.visible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                SettingsCustomMcpDetailActivity settingsCustomMcpDetailActivity = (SettingsCustomMcpDetailActivity) this.target;
                // The result carries an empty list and a ConnectorOAuthOutcome with status
                // CANCELLED and a null second field.
                settingsCustomMcpDetailActivity.getViewModel().handleOAuthResult(kotlin.collections.CollectionsKt.emptyList(), new ConnectorOAuthOutcome(OutcomeStatus.CANCELLED, null));
                return Unit.INSTANCE;
        }
    }
}
