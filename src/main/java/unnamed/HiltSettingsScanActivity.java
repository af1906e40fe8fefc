package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity;

public abstract class HiltSettingsScanActivity extends BaseActivity implements ObjectFlowListener {
    public volatile fi componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSettingsScanActivity() {
        D(new ContextAvailableListener((SettingsScanActivity) this));
    }

    public final fi getComponentManager() {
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
    public final androidx.lifecycle.b0.b y() {
        return ViewModelFactoryHelper.wrap(this, super.y());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().initialize();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
    }

    @Override
    public final Object p() {
        return getComponentManager().p();
    }
}
