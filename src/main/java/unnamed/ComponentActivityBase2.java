/*
 * Base activity that lazily builds its Hilt activity component manager, ties a saved state handle
 * holder to the activity lifecycle and routes view model creation through Hilt's default
 * factories. The constructor registers a context-available listener. onCreate fetches the holder
 * from the manager and gives it creation extras when it is invalid, and onDestroy clears it.
 */
package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsLocaleActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentActivityBase2 extends BaseActivity implements GeneratedComponentManager<Object> {
   /**
    * volatile, so the double-checked creation in getComponentManager publishes a fully built
    * manager to other threads.
    */
   public volatile ActivityComponentManager componentManager;
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Guards the one-time creation of componentManager.
    */
   public final Object lock;
   public boolean injected;

   public ComponentActivityBase2() {
      this.lock = new Object();
      this.injected = false;
      // The cast requires every instance to be a SettingsLocaleActivity; any other subclass throws
      // ClassCastException during construction.
      this.addOnContextAvailableListener(new ContextAvailableListener((SettingsLocaleActivity)this));
   }

   public final ActivityComponentManager getComponentManager() {
      if(this.componentManager == null) {
         synchronized(this.lock) {
            if(this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder is fetched only when the application provides generated components. Otherwise
      // it stays null and onDestroy skips clearing it.
      if (getApplication() instanceof GeneratedComponentManager) {
         savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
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
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
