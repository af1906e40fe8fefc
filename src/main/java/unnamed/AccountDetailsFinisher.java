package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;

public final class AccountDetailsFinisher implements Function0 {
    public final AccountDetailsActivity activity;

    public AccountDetailsFinisher(AccountDetailsActivity accountDetailsActivity) {
        this.activity = accountDetailsActivity;
    }

    @Override
    public final Object invoke() {
        int i = AccountDetailsActivity.defaultTabIndex;
        this.activity.finish();
        return UnitValue.UNIT;
    }
}
