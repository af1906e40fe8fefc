package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.account.AccountComposeActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class AccountComposeBaseActivity extends s13 implements lhh {
    /**
     * volatile lets the unlocked first check see a fully built fi; creation happens once, under
     * componentLock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AccountComposeBaseActivity() {
        super();
        // The cast means any subclass that is not an AccountComposeActivity throws
        // ClassCastException on construction.
        this.D(new cyh((AccountComposeActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super runs first, then c() on the component manager.
        super.onCreate(savedInstanceState);
        this.getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        // The manager's a() runs after super.onDestroy has finished.
        super.onDestroy();
        this.getComponentManager().a();
    }

    @Override
    public final Object p() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
