package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.todo.CalendarActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ComponentActivityBase4 extends BaseActivity implements ObjectFlowListener {
    /**
     * volatile is required for the double-checked locking below; without it another thread could
     * see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentActivityBase4() {
        // Casts this to CalendarActivity, so constructing any other subclass throws
        // ClassCastException.
        D(new InjectOnContextAvailable((CalendarActivity) this));
    }

    // Lazily creates the component manager with double-checked locking.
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
    public final Object component() {
        return getComponentManager().component();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Attaches only after super.onCreate returns; onDestroy likewise releases only after
        // super.onDestroy.
        getComponentManager().attach();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().release();
    }

    @Override
    public final androidx.lifecycle.b0.b y() {
        return ViewModelFactoryHelper.wrapFactory(this, super.y());
    }
}
