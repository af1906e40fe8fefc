/*
 * Compose content for the server settings screen: it renders SettingsProfile with a remembered
 * action built from the held activity, or skips when nothing requires running.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsServerActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsServerContent implements Function2 {
    public final SettingsServerActivity activity;

    public SettingsServerContent(SettingsServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        int stable = SettingsServerActivity.stable;
        // The body runs unless the low two bits of changed equal 2 and skipping is allowed; a
        // skipped group ends through skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsServerActivity activity = this.activity;
            boolean activityChanged = composer.changedInstance(activity);
            Object action = composer.rememberedValue();
            // Remember the action until the activity changes
            if (activityChanged || action == Composer.Companion.getEmpty()) {
                // Storing the wrapper in the slot lets recompositions with the same activity pass
                // the identical object to SettingsProfile.
                action = new ActionWrapper(activity, 0);
                composer.updateRememberedValue(action);
            }
            SettingsProfileKt.SettingsProfile((Function0) action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
