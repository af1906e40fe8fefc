/*
 * Compose content lambda for the account history screen: it hands AccountHistoryPage the activity
 * itself, which the page uses for its back row, plus the activity's view model cast to
 * DeviceState3.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountHistoryActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable body of the account history screen. */
public final class AccountHistoryComposable implements Function2 {
    public final AccountHistoryActivity activity;

    public AccountHistoryComposable(AccountHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute returns false, skipToGroupEnd passes over the page without
        // recomposing it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AccountHistoryPageKt.AccountHistoryPage(this.activity, (DeviceState3) this.activity.viewModel.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
