package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.account.AccountHistoryActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class AccountHistoryBaseActivity extends BaseActivity implements ObjectFlowListener {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AccountHistoryBaseActivity() {
        super();
        addOnContextAvailableListener(new AccountHistoryInjector((AccountHistoryActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking so the manager is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().p();
    }

    @Override
    public final androidx.lifecycle.b0.b getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory());
    }
}
