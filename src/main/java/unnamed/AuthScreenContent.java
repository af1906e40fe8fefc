/*
 * Wraps a sign-in code and the settings activity as a composable lambda that takes a composer and
 * a change mask, and draws AuthScreen for that code unless Compose lets it skip.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsAuthActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** SettingsAuthActivity's content (written from its call): the device sign-in page for the code. */
public final class AuthScreenContent implements Function2 {
    public final String code;
    public final SettingsAuthActivity activity;

    public AuthScreenContent(String code, SettingsAuthActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the two low bits of changed equal 2, shouldExecute may let this call skip, and the
        // group end is jumped to instead of drawing AuthScreen again.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsAuthPartsKt.AuthScreen(code, activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
