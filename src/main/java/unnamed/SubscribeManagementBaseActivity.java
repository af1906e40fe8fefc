package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.account.SubscribeManagementActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SubscribeManagementBaseActivity extends BaseActivity implements ObjectFlowListener {

    public volatile ActivityComponentHolder componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SubscribeManagementBaseActivity() {
        super();
        // Casts this to SubscribeManagementActivity, so any other subclass fails with
        // ClassCastException here.
        D(new SubscribeManagementInjector((SubscribeManagementActivity) this));
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked locking. The volatile field lets other threads see the holder fully
        // built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches after super.onCreate. Release below runs after super.onDestroy.
        getComponentManager().attach();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
