/*
 * Zero-argument action that starts SettingsExchangeActivity from the captured Context through
 * ActivityStarter and returns Unit; it holds that Context for as long as the action lives.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsExchangeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsExchangeLauncher implements Function0 {
    public final Context context;

    public SettingsExchangeLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ActivityStarter.start(this.context, SettingsExchangeActivity.class);
        return Unit.INSTANCE;
    }
}
