package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SettingsObsidianBaseActivity extends BaseActivity implements ObjectFlowListener {

    /**
     * volatile so other threads reading the field outside the lock see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public SettingsObsidianBaseActivity() {
        // The cast throws ClassCastException unless the concrete class is a
        // SettingsObsidianActivity.
        D(new ContextAvailableHandler((SettingsObsidianActivity) this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops racing threads from creating two managers.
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
    public final Object p() {
        return getComponentManager().p();
    }

    @Override
    public final androidx.lifecycle.b0.b y() {
        return ViewModelFactoryHelper.wrapFactory(this, super.y());
    }

}
