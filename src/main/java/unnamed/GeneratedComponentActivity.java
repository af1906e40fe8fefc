/*
 * Base activity that plugs into Hilt. It lazily creates one ActivityComponentManager per instance,
 * exposes that manager's generated component, and wraps the default view model factory with Hilt's
 * activity factory. A context-available listener is added in the constructor, before any lifecycle
 * callback runs. On create it fetches the saved-state handle holder from the component manager
 * when the application is itself a component manager, and on destroy it clears that holder.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lorleto.prirelia.common.ui.share.ShareAskAiActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedComponentActivity
        extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public SavedStateHandleHolder savedStateHandleHolder;
  public final Object lock = new Object();
  public boolean injected = false;

  public GeneratedComponentActivity() {
    addOnContextAvailableListener(new ActivityContextListener((ShareAskAiActivity) this));
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // null check inside the lock stops two threads from each building a manager.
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not a component manager the holder stays null, which is why
    // onDestroy checks it before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default view model creation extras before anything reads
      // it.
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
}
