package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.memory.SettingsMemoryActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableActivity2 extends BaseActivity implements lhh {
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean hasInjected;

    public InjectableActivity2() {
        this.lock = new Object();
        this.hasInjected = false;
        // The cast means only SettingsMemoryActivity subclasses can be built; anything else throws
        // here.
        this.D(new SettingsMemoryInjectionListener((SettingsMemoryActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking; the volatile field lets other threads see a fully built fi.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate runs first, then the component manager's c().
        this.getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component manager's a() runs only after super.onDestroy returns.
        this.getComponentManager().a();
    }

    @Override
    public final Object p() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
