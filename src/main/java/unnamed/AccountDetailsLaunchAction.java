package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity.ReloadAccountDetailsFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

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
        gee dispatcher = twe.a;
        ow3.c(this.$activity, Dispatchers.c, null, new ReloadAccountDetailsFlow(this.$scrollToTopFlow$delegate, this.$activity, null), 2);
        return Unit.INSTANCE;
    }
}
