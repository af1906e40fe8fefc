/*
 * No-argument callback that opens SettingsActivity from the stored context through
 * ActivityStarter.start each time it is invoked.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsLauncher implements Function0 {
    public final Context context;

    public SettingsLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {

        ActivityStarter.start(this.context, SettingsActivity.class);
        return Unit.INSTANCE;
    }
}
