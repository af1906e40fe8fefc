/*
 * Zero-argument callback that starts a reload of the account details and returns Unit at once,
 * without waiting for it. The activity itself is the coroutine scope, so the work lives within
 * that scope, and the body, ReloadAccountDetailsFlow, runs on the IO dispatcher with the
 * BusyFlagGate and activity handed on unchanged.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity.ReloadAccountDetailsFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountDetailsLaunchAction implements Function0 {
    public final AccountDetailsActivity $activity;
    public final BusyFlagGate $scrollToTopFlow$delegate;

    public AccountDetailsLaunchAction(AccountDetailsActivity accountDetailsActivity, BusyFlagGate busyFlagGate) {
        this.$activity = accountDetailsActivity;
        this.$scrollToTopFlow$delegate = busyFlagGate;
    }

    @Override
    public final Object invoke() {
        int i = AccountDetailsActivity.defaultTabIndex;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The Job from launch is dropped, so two invocations start two independent reloads and
        // callers can neither cancel nor await one through this action.
        BuildersKt.launch(this.$activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReloadAccountDetailsFlow(this.$scrollToTopFlow$delegate, this.$activity, null));
        return Unit.INSTANCE;
    }
}
