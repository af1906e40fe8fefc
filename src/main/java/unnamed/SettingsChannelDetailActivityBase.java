package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsChannelDetailActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SettingsChannelDetailActivityBase extends BaseActivity implements ObjectFlowListener {
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SettingsChannelDetailActivityBase() {
        addOnContextAvailableListener(new ContextAvailableInjector((SettingsChannelDetailActivity) this));
    }

    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().attach();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().detach();
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
