package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class LazyComponentActivity extends BaseActivity implements ObjectFlowListener {
    public volatile ActivityComponentManager component;
    public final Object lock = new Object();
    public boolean componentInjected = false;

    public LazyComponentActivity() {
        addContextAvailableListener(new InjectionContextListener((ShellEchoActivity) this));
    }

    public final ActivityComponentManager getActivityComponent() {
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
    public final Object generatedComponent() {
        return getActivityComponent().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getActivityComponent().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
