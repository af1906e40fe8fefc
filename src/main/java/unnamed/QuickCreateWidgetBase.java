/*
 * Base activity that wires Hilt injection into the quick-create launch activity. The component
 * manager is created lazily with double-checked locking on a private lock, and the volatile field
 * makes the published instance visible to other threads. onCreate fetches the saved-state handle
 * holder only when the application is itself a generated component, and onDestroy clears it. The
 * view model factory is wrapped so Hilt can supply view models.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.launcher.LauncherActivity;

import com.lorleto.prirelia.common.ui.launcher.QuickCreateWidgetLaunchActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class QuickCreateWidgetBase extends LauncherActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;
    public final Object componentLock = new Object();

    public QuickCreateWidgetBase() {
        this.injected = false;
        // Injection is triggered by a context-available listener. The cast means only the
        // quick-create launch activity can construct this base.
        addOnContextAvailableListener(new QuickCreateCallback((QuickCreateWidgetLaunchActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so that saved-state handles
            // can be built for view models.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
