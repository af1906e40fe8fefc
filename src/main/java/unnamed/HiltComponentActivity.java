package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltComponentActivity extends BaseActivity implements ObjectFlowListener {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltComponentActivity() {
        addOnContextAvailableListener(new InjectionContextListener((SettingsProfileActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
