/*
 * Sets up Hilt dependency injection for a Compose activity. The constructor registers an
 * AccountComposeInjector to run once a context is available. getComponentManager builds one
 * ActivityComponentManager on first use, and the generated component and the view-model factory
 * both go through it. onCreate takes the manager's SavedStateHandleHolder, but only when the
 * Application is itself a GeneratedComponentManager. onDestroy clears that holder.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.account.AccountComposeActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class AccountComposeBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked first check see a fully built manager; creation happens once, under
     * componentLock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the Application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AccountComposeBaseActivity() {
        super();
        // The cast means any concrete subclass must also be an AccountComposeActivity; otherwise
        // construction fails with a ClassCastException.
        addOnContextAvailableListener(new AccountComposeInjector((AccountComposeActivity) this));
    }

    /**
     * Double-checked locking: the second null test inside the lock keeps two racing threads from
     * each building a manager and returning different instances.
     */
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
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Creation extras are handed to the holder only while it reports itself invalid, so an
            // already initialised holder is left untouched.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory with Hilt's activity factory so view models can
        // receive injected dependencies, falling back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
