package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.account.AccountComposeActivity;

/**
 * Hilt's injection step of the account page (what its Hilt base registers in its constructor):
 * the first context fills the page's injected field, its notes' sync.
 */
public final class AccountComposeInjector implements OnContextAvailableListener {
    public final AccountComposeActivity activity;

    public AccountComposeInjector(AccountComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((BaseInjector) this.activity.generatedComponent()).injectAccountComposeActivity(this.activity);
        }
    }
}
