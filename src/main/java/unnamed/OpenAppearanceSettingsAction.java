/*
 * Action that starts the appearance settings activity from the stored context each time it is
 * invoked. The context stays referenced for as long as the action exists.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsAppearanceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAppearanceSettingsAction implements Function0 {
    public final Context context;

    public OpenAppearanceSettingsAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ActivityLauncher.start(this.context, SettingsAppearanceActivity.class);
        return Unit.INSTANCE;
    }
}
