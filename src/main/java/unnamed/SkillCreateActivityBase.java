/*
 * Base activity for skill creation that connects the screen to Hilt. It adds an injection listener
 * at construction, creates one ActivityComponentManager lazily and routes ViewModel creation
 * through Hilt's factory. On create, if the application is a generated component manager, it
 * fetches the saved-state holder and fills in default creation extras when the holder is invalid.
 * On destroy it clears that holder.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.ask.skill.SkillCreateActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class SkillCreateActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation in getComponentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    public SkillCreateActivityBase() {
        // The cast means any subclass that is not a SkillCreateActivity fails at construction.
        addOnContextAvailableListener(new SkillCreateListener((SkillCreateActivity) this));
    }

    @Override // unnamed.GestureRegion
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // The holder is set only when the application is a GeneratedComponentManager, so it may be
        // null here.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply injected ViewModels, falling back to the
        // default one otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
