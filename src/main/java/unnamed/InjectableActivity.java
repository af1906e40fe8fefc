/*
 * Base activity that connects itself to a Hilt activity component. The component manager is built
 * on first use, and generatedComponent and onCreate both go through it. The saved-state holder is
 * fetched in onCreate only when the application is itself a GeneratedComponentManager, and
 * onDestroy clears it if it was set. The default view model factory is Hilt's activity factory
 * wrapped around the superclass factory.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.detail.like.NoteLikeActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * This field is volatile so that the unlocked null check in componentManager sees a fully
     * published instance.
     */
    public volatile ActivityComponentManager componentManager;

    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // Because of the cast, construction succeeds only when the concrete instance is a
        // NoteLikeActivity; any other subclass throws ClassCastException here.
        addOnContextAvailableListener(new NoteLikeCallback((NoteLikeActivity) this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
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
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given the activity's default view
            // model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager, hence
        // this check.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /** Shows the screen's composable content, with the pages it registers drawn over it. */
    @SuppressWarnings("unchecked")
    public final void setComposeContent(kotlin.jvm.functions.Function2 content) {
        PageRegistryKt.setContentWithPages(this, content);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
