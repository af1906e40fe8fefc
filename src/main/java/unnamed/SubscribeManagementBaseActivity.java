/*
 * Base activity that wires Hilt dependency injection into a Compose activity. The constructor
 * registers an injector that runs once a context is available, and getComponentManager lazily
 * creates one shared ActivityComponentManager. onCreate and onDestroy set up and clear that
 * manager's SavedStateHandleHolder. The ViewModel factory is wrapped by Hilt's activity factory.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.account.SubscribeManagementActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class SubscribeManagementBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SubscribeManagementBaseActivity() {
        super();
        // Because of this cast, constructing any subclass other than a SubscribeManagementActivity
        // fails with ClassCastException.
        addOnContextAvailableListener(new SubscribeManagementInjector((SubscribeManagementActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentLock with a volatile field creates the manager at
        // most once, even when called from several threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is set up after super.onCreate and cleared after super.onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives the activity's default ViewModel creation extras.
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory from super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
