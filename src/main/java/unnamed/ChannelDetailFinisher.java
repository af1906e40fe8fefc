/*
 * A no-argument callback built around one settings channel detail activity; each time it is
 * invoked it closes that activity by calling finish and then returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsChannelDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelDetailFinisher implements Function0 {
    public final SettingsChannelDetailActivity activity;

    public ChannelDetailFinisher(SettingsChannelDetailActivity settingsChannelDetailActivity) {
        this.activity = settingsChannelDetailActivity;
    }

    @Override
    public final Object invoke() {
        int n = SettingsChannelDetailActivity.DEFAULT_INDEX;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
