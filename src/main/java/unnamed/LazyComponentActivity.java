package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.main.assistant.ShellEchoActivity;

public abstract class LazyComponentActivity extends BaseActivity implements ObjectFlowListener {
    public volatile fi component;
    public final Object lock = new Object();
    public boolean componentInjected = false;

    public LazyComponentActivity() {
        addContextAvailableListener(new InjectionContextListener((ShellEchoActivity) this));
    }

    public final fi getActivityComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new fi(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponent().p();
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
    public final androidx.lifecycle.b0.b getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
