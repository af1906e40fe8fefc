package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ComponentActivityBase extends BaseActivity implements ObjectFlowListener {
    public boolean injected;
    public final Object lock;
    public volatile ActivityComponentManager componentManager;

    public ComponentActivityBase() {
        this.lock = new Object();
        this.injected = false;
        this.D(new CardRecordingListener((CardRecordingDataActivity) this));
    }

    @Override
    public final Object createComponent() {
        return this.getComponentManager().createComponent();
    }

    @Override
    public final androidx.lifecycle.b0.b y() {
        androidx.lifecycle.b0.b factory = super.y();
        return ViewModelFactoryHelper.forActivity(this, factory);
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getComponentManager().onActivityCreated();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getComponentManager().onActivityDestroyed();
    }
}
