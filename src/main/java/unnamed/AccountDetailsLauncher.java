/*
 * Receives an AppleAuthorization and starts an AppleLoginCoroutine with it and the stored
 * account-details activity, which also serves as the coroutine scope.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountDetailsLauncher implements Function1 {
    public final AccountDetailsActivity activity;

    public AccountDetailsLauncher(AccountDetailsActivity accountDetailsActivity) {
        this.activity = accountDetailsActivity;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        AppleAuthorization it = (AppleAuthorization) obj;
        int i = AccountDetailsActivity.defaultTabIndex;
        AccountDetailsActivity accountDetailsActivity = this.activity;
        // DEFAULT start schedules the coroutine right away in the activity's scope, so invoke
        // returns Unit without waiting, and the work is cancelled along with that scope.
        BuildersKt.launch(accountDetailsActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppleLoginCoroutine(it, accountDetailsActivity, null));
        return Unit.INSTANCE;
    }
}
