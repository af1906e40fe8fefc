/*
 * Compose content lambda for the devices page: it draws AccountDevicePage with the activity's view
 * model and a back callback that finishes the activity, or skips the group when the composer
 * allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.lorleto.prirelia.common.ui.account.AccountDeviceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable body of the devices page: the page, its back arrow closing the screen. */
public final class AccountDeviceComposable implements Function2 {
    public final AccountDeviceActivity activity;

    public AccountDeviceComposable(AccountDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0 onBack = () -> {
                activity.finish();
                return Unit.INSTANCE;
            };
            // The lazy viewModel is read on every run and cast to DeviceState3, so a view model of
            // another type fails here with ClassCastException.
            AccountDeviceKt.AccountDevicePage((DeviceState3) activity.viewModel.getValue(), onBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
