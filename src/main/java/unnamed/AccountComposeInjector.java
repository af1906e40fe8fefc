package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.account.AccountComposeActivity;

/**
 * Hilt's injection step of the account page (what its Hilt base registers in its constructor):
 * the page has no injected fields, so the first context only marks it injected.
 */
public final class AccountComposeInjector implements OnContextAvailableListener {
    public final AccountComposeActivity activity;

    public AccountComposeInjector(AccountComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injected = true;
    }
}
