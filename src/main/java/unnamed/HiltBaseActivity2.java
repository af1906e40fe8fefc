package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.main.assistant.AssistantHistoryActivity;

/**
 * Holds one component manager per activity, created lazily.
 */
public abstract class HiltBaseActivity2 extends BaseActivity implements ObjectFlowListener
{
    public volatile fi componentManager;
    public final Object componentLock;
    public boolean injected;
    
    public HiltBaseActivity2() {
        this.componentLock = new Object();
        this.injected = false;
        // Casts this to AssistantHistoryActivity, so constructing any other subclass throws
        // ClassCastException.
        this.addContextAvailableListener(new InjectionContextListener((AssistantHistoryActivity)this));
    }
    
    /**
     * Double-checked locking on componentLock, with a volatile field, so only one manager is ever
     * created.
     */
    public final fi getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fi(this);
                }
            }
        }
        return this.componentManager;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.getComponentManager().c();
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getComponentManager().a();
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().p();
    }
    
    @Override
    public final androidx.lifecycle.b0.b y() {
        // Wraps the factory from super.y() rather than replacing it.
        return ViewModelFactoryHelper.createFactory(this, super.y());
    }
}
