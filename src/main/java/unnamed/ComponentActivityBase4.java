/*
 * A Hilt base activity for the calendar screen. It owns a component manager, created lazily on
 * first use, and exposes that manager's generated component for injection. The constructor
 * registers a listener, holding this activity, that runs once a context is available. onCreate
 * binds the saved-state holder and onDestroy clears it. View models come from the Hilt activity
 * factory, which wraps the default factory.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentActivityBase4 extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * This field is volatile so that the unlocked first check in getComponentManager sees a fully
     * built manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentActivityBase4() {
        // The cast means CalendarActivity is the only subclass that can be constructed; any other
        // subclass fails with ClassCastException here.
        addOnContextAvailableListener(new InjectOnContextAvailable((CalendarActivity) this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is bound only when the application hosts generated components. Otherwise
        // savedStateHandleHolder stays null, which is why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view-model creation extras before
            // it is used.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
