/*
 * Hilt base for MainActivity that lazily owns an ActivityComponentManager and uses it to provide
 * the generated component. The constructor registers a ContextAvailableInjector for the activity.
 * On create, and only when the application is itself a GeneratedComponentManager, it fetches the
 * SavedStateHandleHolder and fills in default view-model creation extras if the holder is invalid;
 * on destroy it clears the holder. The default view-model factory is wrapped by Hilt's activity
 * factory.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MainActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile is needed for the double-checked locking below; without it, another thread could
     * see a reference to a manager that is not fully constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public final Object lock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        // The cast means only a MainActivity can construct this base; any other subclass fails
        // with ClassCastException.
        addOnContextAvailableListener(new ContextAvailableInjector((MainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because onCreate then
        // never assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
