/*
 * Base activity that wires up Hilt injection. It registers an injection listener when constructed,
 * builds the activity component manager lazily on first use, and routes view-model creation
 * through Hilt's factory. When the application is itself a generated component manager, onCreate
 * takes the saved-state holder from the component, and onDestroy clears it.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class LazyComponentActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in getActivityComponent hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager component;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object lock = new Object();
    public boolean componentInjected = false;

    public LazyComponentActivity() {
        // The cast requires every concrete subclass to be a ShellEchoActivity; otherwise
        // construction throws ClassCastException.
        addOnContextAvailableListener(new InjectionContextListener((ShellEchoActivity) this));
    }

    public final ActivityComponentManager getActivityComponent() {
        if (component == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getActivityComponent().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid, so a valid holder
            // keeps its current extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Still null if onCreate skipped the holder because the application is not a component
        // manager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /** The name the drift page sets its content by; it is BaseActivity's setContentWrapper. */
    public final void setComposeContent(kotlin.jvm.functions.Function2 content) {
        setContentWrapper(content);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory as a delegate so Hilt can supply view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
