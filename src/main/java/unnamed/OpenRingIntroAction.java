/*
 * Function0 that starts SettingsRingIntroActivity from the captured Context through
 * ActivityStarter.start and returns Unit. It holds that Context for as long as the action is kept.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenRingIntroAction implements Function0 {
    public final Context context;

    public OpenRingIntroAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ActivityStarter.start(this.context, SettingsRingIntroActivity.class);
        return Unit.INSTANCE;
    }
}
