/*
 * Dagger Hilt base activity for SettingsScanActivity. The constructor registers a
 * context-available listener, getComponentManager lazily creates one ActivityComponentManager that
 * generatedComponent and onCreate share, the default ViewModel factory is wrapped by Hilt's
 * activity factory, and a SavedStateHandleHolder is fetched in onCreate and cleared in onDestroy.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class HiltSettingsScanActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSettingsScanActivity() {
        // The cast requires every concrete instance to be a SettingsScanActivity; constructing any
        // other subclass throws ClassCastException here.
        addOnContextAvailableListener(new ContextAvailableListener((SettingsScanActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the field is set, and the
        // second check under componentLock, together with volatile, stops two threads from each
        // creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the Application is itself a generated component manager;
        // otherwise it stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras before use.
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
