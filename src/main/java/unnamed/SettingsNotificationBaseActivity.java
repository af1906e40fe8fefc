/*
 * Base activity that connects a settings activity to Hilt injection. The constructor registers a
 * listener that injects once a context is available. The component manager is created lazily and
 * is shared through generatedComponent. onCreate gives the saved-state holder its view-model
 * creation extras, and onDestroy clears the holder. The default view-model factory is wrapped by
 * Hilt's activity factory.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class SettingsNotificationBaseActivity
extends BaseComposeActivity
implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lazy creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SettingsNotificationBaseActivity() {
        // The cast requires this to be a SettingsNotificationActivity; any other subclass throws
        // ClassCastException during construction.
        addOnContextAvailableListener(new ContextAvailableInjector((SettingsNotificationActivity)this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // The second null check, inside the lock, stops two threads that both saw null
                // from each creating a manager.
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
        // Only an application that is itself a generated component manager gets the holder;
        // otherwise savedStateHandleHolder stays null and onDestroy skips clearing it.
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
