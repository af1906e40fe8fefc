/*
 * Base activity that wires Hilt-style injection and saved-state handling for
 * AccountHistoryActivity. The constructor registers an injector that runs once a context is
 * available, and getComponentManager lazily builds one ActivityComponentManager per activity.
 * onCreate and onDestroy bind and release that manager's SavedStateHandleHolder.
 * generatedComponent reads from the same manager, and the default view-model factory is wrapped
 * through DefaultViewModelFactories.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.account.AccountHistoryActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AccountHistoryBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager written inside the lock is seen fully built by threads that read
     * it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AccountHistoryBaseActivity() {
        super();
        // The cast means only an AccountHistoryActivity instance can be constructed; any other
        // subclass fails here with ClassCastException.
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
        // The holder is fetched only when the application itself is a GeneratedComponentManager;
        // otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Refilled only when it reports invalid, so a valid holder keeps its existing
                // extras.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder because the application is not a
        // GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
