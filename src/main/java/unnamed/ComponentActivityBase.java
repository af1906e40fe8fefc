/*
 * Base activity that wires up Hilt's activity component. It lazily builds one
 * ActivityComponentManager, serves the generated component and Hilt's view model factory from it,
 * and keeps the saved-state holder in step with the lifecycle. onCreate fetches the holder only
 * when the application is itself a component manager, and onDestroy clears it.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public boolean injected;
    public final Object lock;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentActivityBase() {
        this.lock = new Object();
        this.injected = false;
        // The cast means every instance must be a CardRecordingDataActivity, or construction
        // throws ClassCastException.
        addOnContextAvailableListener(new CardRecordingListener((CardRecordingDataActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once the manager is
     * set, and the second null check under the lock keeps two threads from each building a
     * manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is filled from this activity's default view model creation extras;
            // a valid holder keeps what it already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is set only when onCreate ran with a component-manager application, so it can
        // still be null here.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
