/*
 * Hilt base for the Obsidian settings activity. It creates a single ActivityComponentManager on
 * first use and registers a ContextAvailableHandler when constructed. It also attaches the
 * saved-state holder in onCreate, clears it in onDestroy and routes view model creation through
 * Hilt's default factories.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SettingsObsidianBaseActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public SettingsObsidianBaseActivity() {
        // The cast to SettingsObsidianActivity means any other subclass fails here with
        // ClassCastException.
        addOnContextAvailableListener(new ContextAvailableHandler((SettingsObsidianActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock keeps two threads from each creating one.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set only when the application itself is a generated component manager;
        // otherwise it stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default view model creation extras, after
            // super.onCreate has run.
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
        // Hilt's activity factory wraps the platform default factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
