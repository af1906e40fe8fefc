/*
 * Base activity that connects SettingsMemoryActivity to Hilt: the component manager is built
 * lazily on first use, the saved-state holder is fetched in onCreate and cleared in onDestroy, and
 * view models come from Hilt's activity factory wrapping the default one.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.memory.SettingsMemoryActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class InjectableActivity2 extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object lock;
    public boolean hasInjected;

    public InjectableActivity2() {
        this.lock = new Object();
        this.hasInjected = false;
        // Registered in the constructor so the listener is in place before a context is available;
        // the cast requires the instance to be a SettingsMemoryActivity.
        addOnContextAvailableListener(new SettingsMemoryInjectionListener((SettingsMemoryActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field: concurrent first callers create only one
        // ActivityComponentManager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set only when the application is a generated component manager; otherwise
        // it stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
