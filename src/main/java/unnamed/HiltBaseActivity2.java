/*
 * Hilt-style base activity that lazily builds an ActivityComponentManager and exposes its
 * generated component. It manages the SavedStateHandleHolder around onCreate and onDestroy, and
 * routes the default ViewModel factory through Hilt's activity factory.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.main.assistant.AssistantHistoryActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class HiltBaseActivity2 extends BaseActivity implements GeneratedComponentManager<Object>
{
    /**
     * Volatile, and paired with componentLock, for double-checked creation in getComponentManager,
     * so only one manager is built even across threads.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock;
    public boolean injected;
    
    public HiltBaseActivity2() {
        this.componentLock = new Object();
        this.injected = false;
        // The cast throws ClassCastException unless this instance is an AssistantHistoryActivity.
        addOnContextAvailableListener(new InjectionContextListener((AssistantHistoryActivity)this));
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
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a GeneratedComponentManager;
        // otherwise savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives the activity's default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is null when onCreate skipped the holder, so it is cleared only if it was set.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // Builds the manager on first use if nothing has yet.
        return this.getComponentManager().generatedComponent();
    }
    
    /** The name the history screen sets its content by; it is BaseActivity's setContentWrapper. */
    public final void setComposeContent(kotlin.jvm.functions.Function2 content) {
        setContentWrapper(content);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from super.getDefaultViewModelProviderFactory() rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
