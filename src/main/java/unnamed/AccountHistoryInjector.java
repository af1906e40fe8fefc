package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.account.AccountHistoryActivity;

/**
 * Hilt's injection step of the account history screen (what its Hilt base registers in its
 * constructor): the screen has no injected fields, so the first context only marks it injected.
 */
public final class AccountHistoryInjector implements OnContextAvailableListener {
    public final AccountHistoryActivity activity;

    public AccountHistoryInjector(AccountHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injected = true;
    }
}
