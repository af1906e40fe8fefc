package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingIntroActivity;

public abstract class HiltComponentActivity2 extends BaseActivity implements ObjectFlowListener {

    public final Object componentLock;
    public volatile fi componentManager;
    public boolean injected;

    public HiltComponentActivity2() {
        this.componentLock = new Object();
        this.injected = false;
        addContextAvailableListener(new RingIntroContextListener((SettingsRingIntroActivity) this));
    }

    public final fi getComponentManager() {
        // Created lazily with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fi(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.b0.b getDefaultViewModelFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelFactory());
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
        return getComponentManager().p();
    }
}
