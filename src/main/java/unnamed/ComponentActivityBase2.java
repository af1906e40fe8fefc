package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsLocaleActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ComponentActivityBase2 extends BaseActivity implements ObjectFlowListener {
   public volatile ActivityComponentManager componentManager;
   public final Object lock;
   public boolean injected;

   public ComponentActivityBase2() {
      this.lock = new Object();
      this.injected = false;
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
      this.getComponentManager().initialize();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.getComponentManager().release();
   }

   @Override
   public final Object getGeneratedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
   }
}
