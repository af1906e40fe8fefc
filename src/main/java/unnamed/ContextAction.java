/*
 * Runs one of two settings actions against a Context when invoked with no arguments. Kind 0 calls
 * GetMorePointsHelper.d with the "settings_points" tag. Any other kind reports a cancelled
 * connector outcome to the connect-app detail screen's view model.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsConnectAppDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0 {
    public final int actionKind;
    public final Context context;

    public ContextAction(final Context ctx, final int kind) {
        this.actionKind = kind;
        this.context = ctx;
    }
    @Override
    public final Object invoke() {
        int actionKind = this.actionKind;
        Context context = this.context;
        switch (actionKind) {
            case 0: {
                GetMorePointsHelper.d(1, "settings_points", context);
                return Unit.INSTANCE;
            }
            default: {
                // Other kinds require the stored context to be a SettingsConnectAppDetailActivity;
                // any other context fails here with a ClassCastException.
                SettingsConnectAppDetailActivity activity = (SettingsConnectAppDetailActivity) context;
                int reqCode = SettingsConnectAppDetailActivity.REQUEST_CODE;
                // Passes an empty tag list and a CANCELLED outcome with no other data to the view
                // model's i.
                activity.getViewModel().i(
                        EmptyTagList.a(),
                        new ConnectorOAuthOutcome(
                                OutcomeStatus.CANCELLED,
                                null,
                                2,
                                null
                        )
                );
                return Unit.INSTANCE;
            }
        }
    }
}
