/*
 * Activity base that creates its activity component manager lazily and wires saved-state handling
 * for it. The manager is built once, on first use, and then serves generatedComponent, onCreate
 * and every later call. onCreate fetches the saved-state holder only when the application itself
 * is a generated component manager, and onDestroy clears the holder only if one was fetched.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class HiltComponentActivity2 extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Private monitor that guards only the first creation of the component manager.
     */
    public final Object componentLock;
    /**
     * Volatile, so a thread reading it without the lock in the double-checked path sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public HiltComponentActivity2() {
        this.componentLock = new Object();
        this.injected = false;
        // This casts the instance to SettingsRingIntroActivity, so only that subclass can be
        // constructed without a ClassCastException.
        addOnContextAvailableListener(new RingIntroContextListener((SettingsRingIntroActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Created lazily with double-checked locking.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory as the delegate to Hilt's activity view model factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When this check fails, savedStateHandleHolder stays null and onDestroy has nothing to
        // clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default creation extras.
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
        return getComponentManager().generatedComponent();
    }
}
