package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity;

public abstract class SettingsNotificationBaseActivity
extends BaseActivity
implements lhh {
    public volatile fi componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SettingsNotificationBaseActivity() {
        // This cast means any subclass other than SettingsNotificationActivity throws
        // ClassCastException when constructed.
        this.D(new ContextAvailableInjector((SettingsNotificationActivity)this));
    }

    public final fi getComponentManager() {
        // Double-checked locking. componentManager is volatile, so other threads never see a
        // partly built fi.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new fi(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // c() runs only after super.onCreate returns.
        this.getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // a() runs only after super.onDestroy returns.
        this.getComponentManager().a();
    }

    @Override
    public final Object p() {
        return this.getComponentManager().p();
    }

    @Override
    public final androidx.lifecycle.b0.b y() {
        return nhe.a(this, super.y());
    }
}
