package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsExportOtherAppsActivity;

public abstract class SettingsExportActivityBase extends BaseActivity implements ObjectFlowListener {
    public volatile fi componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SettingsExportActivityBase() {
        addListener(new SettingsExportListener((SettingsExportOtherAppsActivity) this));
    }

    public final fi getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fi(this);
                }
            }
        }
        return this.componentManager;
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
    public final androidx.lifecycle.b0.b getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().p();
    }
}
