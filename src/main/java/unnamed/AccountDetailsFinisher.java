/*
 * A no-argument callback that closes the account details screen it was built with and returns
 * Unit, so Kotlin code can call it as a plain () -> Unit lambda.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountDetailsFinisher implements Function0 {
    public final AccountDetailsActivity activity;

    public AccountDetailsFinisher(AccountDetailsActivity accountDetailsActivity) {
        this.activity = accountDetailsActivity;
    }

    @Override
    public final Object invoke() {
        int i = AccountDetailsActivity.defaultTabIndex;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
