package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for MainActivity only. The constructor casts this to MainActivity, so any other subclass
 * fails with ClassCastException when it is constructed.
 */
public abstract class MainActivityBase extends BaseActivity implements ObjectFlowListener {
    /**
     * Volatile so the unlocked first check in getComponentManager never sees a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        addContextAvailableListener(new ContextAvailableInjector((MainActivity) this));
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
        // Runs after super.onCreate, so the manager's create handling follows the base activity's
        // own setup.
        getComponentManager().handleCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getComponentManager().handleDestroy();
    }

    @Override
    public final androidx.lifecycle.b0.b getDefaultViewModelProviderFactory() {
        // Wraps the default factory instead of replacing it, so the super factory still takes
        // part.
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
