package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsExportOtherAppsActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity that creates its ActivityComponentManager lazily, under double-checked locking,
 * and exposes that manager's generated component. In onCreate it fetches a SavedStateHandleHolder,
 * but only when the Application is a GeneratedComponentManager. It clears that holder in
 * onDestroy. The default ViewModel factory is replaced by what ViewModelFactoryHelper.a builds.
 */
public abstract class SettingsExportActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so the unsynchronized first check in getComponentManager sees a fully
     * built manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SettingsExportActivityBase() {
        // The cast means every concrete subclass must be a SettingsExportOtherAppsActivity. Any
        // other subclass throws ClassCastException while it is being constructed.
        addListener(new SettingsExportListener((SettingsExportOtherAppsActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // The holder is fetched after super.onCreate and only in this case. Otherwise the field
        // stays null, and onDestroy's null check skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default ViewModel creation extras before
            // any ViewModel is created from it.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
