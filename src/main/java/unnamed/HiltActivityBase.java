package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsFirmwareVersionActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivityBase extends BaseActivity implements ObjectFlowListener {
    /**
     * volatile is required for the double-checked read in componentManager to see a fully built
     * manager.
     */
    public volatile ActivityComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // A subclass other than SettingsFirmwareVersionActivity throws ClassCastException here.
        addOnContextAvailableListener(new FirmwareVersionUpdateListener((SettingsFirmwareVersionActivity) this));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: concurrent first callers still create exactly one manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the activity is already created when the manager is
        // notified.
        componentManager().onActivityCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onActivityDestroyed();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
