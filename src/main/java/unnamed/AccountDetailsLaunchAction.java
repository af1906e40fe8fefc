package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity.ReloadAccountDetailsFlow;

public final class AccountDetailsLaunchAction implements zah {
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
        ow3.c(this.$activity, uce.c, null, new ReloadAccountDetailsFlow(this.$scrollToTopFlow$delegate, this.$activity, null), 2);
        return jvx.a;
    }
}
