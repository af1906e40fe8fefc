package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.launcher.QuickCreateWidgetLaunchActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class QuickCreateWidgetBase extends LauncherActivity2 implements ObjectFlowListener {
    public volatile ActivityComponentManager componentManager;
    public boolean injected;
    public final Object componentLock = new Object();

    public QuickCreateWidgetBase() {
        this.injected = false;
        // Registered in the constructor so the callback is in place before any context-available
        // event.
        addContextListener(new QuickCreateCallback((QuickCreateWidgetLaunchActivity) this));
    }

    @Override
    public final Object getGeneratedComponent() {
        return getComponentManager().getGeneratedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field ensures that only one manager is created,
        // even when first calls run concurrently.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component manager is initialized only after the superclass onCreate has completed.
        getComponentManager().initialize();
    }

    @Override
    public final androidx.lifecycle.b0.b getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component manager is torn down after the superclass teardown.
        getComponentManager().destroy();
    }
}
