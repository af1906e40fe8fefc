package unnamed;

import android.os.Bundle;

import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity;

public abstract class HiltScanActivity extends BaseActivity implements lhh {
    public volatile fi componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltScanActivity() {
        D(new ScanActivityInjectListener((AddScanActivity) this));
    }

    public final fi getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fi(this);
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
        return nhe.a(this, super.y());
    }
}
