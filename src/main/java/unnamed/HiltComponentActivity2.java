package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltComponentActivity2 extends BaseActivity implements ObjectFlowListener {

    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public HiltComponentActivity2() {
        this.componentLock = new Object();
        this.injected = false;
        addContextAvailableListener(new RingIntroContextListener((SettingsRingIntroActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Created lazily with double-checked locking.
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
    public final ViewModelProvider.Factory getDefaultViewModelFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }
}
