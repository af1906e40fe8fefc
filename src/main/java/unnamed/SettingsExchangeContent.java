/*
 * Sets the redeem page as the screen's content, handing it the activity's UserViewModel and a back
 * callback built on the activity. The callback is kept in the composer's remembered slot, so it is
 * built once and rebuilt only when the activity instance changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.lorleto.prirelia.common.ui.settings.SettingsExchangeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The redeem page's content: the page on the activity's view model; its back arrow closes the activity. */
public final class SettingsExchangeContent implements Function2 {
    public final SettingsExchangeActivity activity;

    public SettingsExchangeContent(SettingsExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs unless the low bits of changed report unchanged arguments and the composer
        // allows skipping; when it skips, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Object onBack = composer.rememberedValue();
            if (composer.changedInstance(activity) || onBack == Composer.Companion.getEmpty()) {
                onBack = new CallbackAction(activity, 1);
                composer.updateRememberedValue(onBack);
            }
            SettingsExchangeActivityKt.SettingsExchangePage((UserViewModel) activity.viewModel$delegate.getValue(), (Function0) onBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
